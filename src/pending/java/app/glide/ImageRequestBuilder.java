package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.k_2;

import n3.g_2;

import v2.h_2;

/**
 * Same pattern as ImageRequestOptions: every override casts to this class so chained calls keep
 * the builder type. The casts are raw and do not check TranscodeType.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
    public ImageRequestBuilder(
        Glide glide,
        RequestManager requestManager,
        Class transcodeClass,
        Context context
    ) {
        // Arguments pass to RequestBuilder unchanged; ImageRequestManager.c is the caller shown.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> c_5() {
        return (ImageRequestBuilder<TranscodeType>) super.c_5();
    }

    /**
     * clone returns c_5, so both give an ImageRequestBuilder.
     */
    @Override
    public Object clone() {
        return c_5();
    }

    @Override
    public n3.a_2 A(boolean enabled) {
        return (ImageRequestBuilder) super.A(enabled);
    }

    @Override
    public RequestBuilder B(g_2 listener) {
        return (ImageRequestBuilder) super.B(listener);
    }

    @Override
    public RequestBuilder C_2(n3.a_2 options) {
        return (ImageRequestBuilder) super.C_2(options);
    }

    @Override
    public RequestBuilder K(g_2 listener) {
        return (ImageRequestBuilder) super.K(listener);
    }

    @Override
    public RequestBuilder L(Integer resourceId) {
        return (ImageRequestBuilder) super.L(resourceId);
    }

    /**
     * M and N both route to O, so object and string models share one path rather than the
     * superclass overrides.
     */
    @Override
    public RequestBuilder M(Object model) {
        return (ImageRequestBuilder) O(model);
    }

    @Override
    public RequestBuilder N(String string) {
        return (ImageRequestBuilder) O(string);
    }

    @Override
    public RequestBuilder R(RequestBuilder thumbnail) {
        return (ImageRequestBuilder) super.R(thumbnail);
    }

    @Override
    public RequestBuilder S(k_2 transitionOptions) {
        return (ImageRequestBuilder) super.S(transitionOptions);
    }

    /**
     * a routes to C_2 rather than super.a, so merging options on a builder goes through the
     * builder's own override.
     */
    @Override
    public n3.a_2 a(n3.a_2 options) {
        return (ImageRequestBuilder) super.C_2(options);
    }

    @Override
    public n3.a_2 d(Class resourceClass) {
        return (ImageRequestBuilder) super.d(resourceClass);
    }

    @Override
    public n3.a_2 e(x2.k_2 strategy) {
        return (ImageRequestBuilder) super.e(strategy);
    }

    @Override
    public n3.a_2 f(e3.k_2 downsampleStrategy) {
        return (ImageRequestBuilder) super.f(downsampleStrategy);
    }

    @Override
    public n3.a_2 g(Drawable drawable) {
        return (ImageRequestBuilder) super.g(drawable);
    }

    @Override
    public n3.a_2 j() {
        I = true;
        return this;
    }

    @Override
    public n3.a_2 k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public n3.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public n3.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public n3.a_2 o(int width, int height) {
        return (ImageRequestBuilder) super.o(width, height);
    }

    @Override
    public n3.a_2 p(Drawable drawable) {
        return (ImageRequestBuilder) super.p(drawable);
    }

    @Override
    public n3.a_2 q(com.bumptech.glide.g_2 priority) {
        return (ImageRequestBuilder) super.q(priority);
    }

    @Override
    public n3.a_2 t(v2.d_2 option, Object value) {
        return (ImageRequestBuilder) super.t(option, value);
    }

    @Override
    public n3.a_2 u(v2.c_2 signature) {
        return (ImageRequestBuilder) super.u(signature);
    }

    @Override
    public n3.a_2 v(boolean skip) {
        return (ImageRequestBuilder) super.v(skip);
    }

    /**
     * x goes through z with true instead of super.x.
     */
    @Override
    public n3.a_2 x(h_2 transformation) {
        return (ImageRequestBuilder) z(transformation, true);
    }
}
