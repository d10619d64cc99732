/*
 * Extends Glide's RequestBuilder so that chained builder and option calls made through it hand
 * back this subclass. Each override delegates to the superclass and casts the returned value to
 * ImageRequestBuilder. The cast holds only while the superclass returns this builder or a clone of
 * it; anything else would throw ClassCastException. lock() returns this directly instead of
 * casting. Instances come from ImageRequestManager.as, so every request that manager starts passes
 * through these overrides.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.BaseRequestOptions;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * Passes everything to Glide's constructor. transcodeClass fixes the resource type the request
     * produces, such as Drawable or Bitmap when reached through asDrawable or asBitmap on
     * ImageRequestManager.
     */
    public ImageRequestBuilder(
        Glide glide,
        RequestManager requestManager,
        Class transcodeClass,
        Context context
    ) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // super.clone() copies the builder while keeping its runtime class. That is what lets this
        // cast, and the casts in the other overrides, succeed on copies.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean enabled) {
        return (ImageRequestBuilder) super.useAnimationPool(enabled);
    }

    @Override
    public RequestBuilder addListener(RequestListener listener) {
        return (ImageRequestBuilder) super.addListener(listener);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        return (ImageRequestBuilder) super.listener(listener);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    /**
     * Reached from ImageRequestManager.load(String) after asDrawable(), so the URL request it
     * returns is still this subclass.
     */
    @Override
    public RequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    public RequestBuilder thumbnail(RequestBuilder thumbnail) {
        return (ImageRequestBuilder) super.thumbnail(thumbnail);
    }

    @Override
    public RequestBuilder transition(TransitionOptions transitionOptions) {
        return (ImageRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public BaseRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions error(Drawable drawable) {
        return (ImageRequestBuilder) super.error(drawable);
    }

    /**
     * Locks the options in the superclass but returns this builder itself rather than the
     * superclass result, so no cast is needed here.
     */
    @Override
    public BaseRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public BaseRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    /**
     * The raw Option type lets any option be paired with any value without a compile-time type
     * check.
     */
    @Override
    public BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (ImageRequestBuilder) super.signature(signature);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean skip) {
        return (ImageRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public BaseRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }
}
