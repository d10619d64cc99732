package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import k3.k_2;
import k3.p_2;

import n3.h_2;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, k_2 lifecycle, p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder this manager creates is an ImageRequestBuilder, which is what lets the casts
     * in i, g and o succeed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder c(Class resourceClass) {
        return new ImageRequestBuilder<>(p, this, resourceClass, q);
    }

    @Override
    public RequestBuilder i() {
        return (ImageRequestBuilder) super.i();
    }

    @Override
    public RequestBuilder g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public RequestBuilder o(String url) {
        return (ImageRequestBuilder) i().N(url);
    }

    /**
     * Options of another class are copied into a new ImageRequestOptions; options already of that
     * class pass through unchanged.
     */
    @Override
    public void q(h_2 options) {
        super.q(!(options instanceof ImageRequestOptions) ? new ImageRequestOptions().applyOptions(options) : options);
    }
}
