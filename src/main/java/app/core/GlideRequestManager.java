/*
 * Request manager that makes every request builder a `GlideRequestBuilder` and keeps its default
 * options as `GlideRequestOptions`. A string load goes from `load(String)` to `asDrawable`, then
 * to `as(Drawable.class)`, which constructs the builder. `asBitmap` goes through the superclass,
 * and its result is cast back.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideRequestManager extends RequestManager {
    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }

    @Override
    public final void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of another type are copied into a new `GlideRequestOptions` through
        // `applyOptions`, so the superclass receives this subtype either way.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(String string) {
        // String loads go through the Drawable builder from asDrawable().
        return (GlideRequestBuilder) asDrawable().load(string);
    }

    public GlideRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Every typed builder is created here, so each builder-returning method in this manager
        // yields a `GlideRequestBuilder`.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }
}
