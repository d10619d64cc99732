/*
 * Makes Glide produce ImageRequestBuilder and ImageRequestOptions instead of the stock types. as()
 * builds every request builder, and asDrawable, asBitmap and load(String) reach it through the
 * superclass. setRequestOptions converts plain options before storing them.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder as(Class resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public RequestBuilder load(String url) {
        return (ImageRequestBuilder) asDrawable().load(url);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Plain RequestOptions are copied into a fresh ImageRequestOptions via applyOptions.
        // Options already of that type pass through unchanged.
        super.setRequestOptions(!(options instanceof ImageRequestOptions) ? new ImageRequestOptions().applyOptions(options) : options);
    }
}
