package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.g_2;

import n3.h_2;

import x2.k_2;

/**
 * Each override calls the superclass and casts the result, so chained calls keep this type. The
 * cast fails if the superclass returns another class.
 */
public final class ImageRequestOptions extends h_2 {
    @Override
    public n3.a_2 A(boolean enabled) {
        return (ImageRequestOptions) super.A(enabled);
    }

    @Override
    public n3.a_2 a(n3.a_2 options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public n3.a_2 b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public n3.a_2 c_5() {
        return (ImageRequestOptions) super.c_5();
    }

    /**
     * clone gives the same result as c_5, not Object.clone.
     */
    @Override
    public Object clone() {
        return (ImageRequestOptions) super.c_5();
    }

    @Override
    public n3.a_2 d(Class resourceClass) {
        return (ImageRequestOptions) super.d(resourceClass);
    }

    @Override
    public n3.a_2 e(k_2 strategy) {
        return (ImageRequestOptions) super.e(strategy);
    }

    @Override
    public n3.a_2 f(e3.k_2 downsampleStrategy) {
        return (ImageRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public n3.a_2 g(Drawable drawable) {
        return (ImageRequestOptions) super.g(drawable);
    }

    @Override
    public n3.a_2 j() {
        I = true;
        return this;
    }

    @Override
    public n3.a_2 k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    public n3.a_2 l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public n3.a_2 m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public n3.a_2 o(int width, int height) {
        return (ImageRequestOptions) super.o(width, height);
    }

    @Override
    public n3.a_2 p(Drawable drawable) {
        return (ImageRequestOptions) super.p(drawable);
    }

    @Override
    public n3.a_2 q(g_2 priority) {
        return (ImageRequestOptions) super.q(priority);
    }

    @Override
    public n3.a_2 t(v2.d_2 option, Object value) {
        return (ImageRequestOptions) super.t(option, value);
    }

    @Override
    public n3.a_2 u(v2.c_2 signature) {
        return (ImageRequestOptions) super.u(signature);
    }

    @Override
    public n3.a_2 v(boolean skip) {
        return (ImageRequestOptions) super.v(skip);
    }

    /**
     * x goes through z with true instead of super.x.
     */
    @Override
    public n3.a_2 x(v2.h_2 transformation) {
        return (ImageRequestOptions) z(transformation, true);
    }

    /**
     * Typed wrapper over super.a. ImageRequestManager uses it to convert options of another class
     * into this type.
     */
    public ImageRequestOptions applyOptions(n3.a_2<?> options) {
        return (ImageRequestOptions) super.a(options);
    }
}
