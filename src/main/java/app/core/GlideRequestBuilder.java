/*
 * Typed request builder for the image loader. Each override calls the `RequestBuilder`
 * implementation and casts the result back to `GlideRequestBuilder`, so a chained call keeps going
 * through these overrides. Instances are created only by `GlideRequestManager.as`, which passes in
 * its own glide instance and context. The casts are checked at run time, so a superclass method
 * that returned a different builder type would throw `ClassCastException`.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Extends the raw `RequestBuilder`, so `TranscodeType` is not carried into the superclass and
 * results are unchecked at compile time.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder load(Object model) {
        // Both model setters go through loadGeneric, so a String model takes the same path as any
        // Object.
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        // Sets GifOptions.DISABLE_ANIMATION to TRUE through set, the same path every other option
        // takes.
        return (GlideRequestBuilder) set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
    }

    @Override
    public final BaseRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        // Passes isRequired true, matching GlideRequestOptions.transform.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    /**
     * Called from `GlideRequestManager.as`, which supplies the requested resource class, such as
     * `Drawable.class` for string loads.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    @Deprecated
    public final RequestBuilder getDownloadOnlyRequest() {
        return (GlideRequestBuilder) super.getDownloadOnlyRequest();
    }

    /**
     * The cast succeeds only if the superclass copy keeps this runtime class; the copy is a
     * separate builder that later option calls do not share with the original.
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    /**
     * Returns the same as the deprecated getDownloadOnlyRequest().
     */
    @Deprecated
    public final GlideRequestBuilder self() {
        return (GlideRequestBuilder) super.getDownloadOnlyRequest();
    }

    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    /**
     * Returns `this` instead of casting the superclass result, so a locked builder is always
     * handed back as itself.
     */
    @Override
    public final BaseRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Width and height are passed through unchanged; any range checks are left to the superclass.
     */
    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    /**
     * `dontAnimate` routes through this override, so its result is cast here as well.
     */
    @Override
    public final BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    /**
     * The listener is handed to the superclass unchanged; the builder is returned for further
     * chaining.
     */
    @Override
    public final RequestBuilder listener(com.bumptech.glide.request.RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }
}
