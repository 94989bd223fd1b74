package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Hands out GlideRequestBuilder for every load, so requests stay in the app's subclasses.
 */
public final class GlideRequestManager extends RequestManager {
    @Override
    public final RequestBuilder k() {
        return (GlideRequestBuilder) d(Drawable.class);
    }

    @Override
    public final void q(e3.j_2 requestOptions) {
        // Options that are not already this subclass are first copied into a new
        // GlideRequestOptions, so the stored options are always the subclass.
        if (requestOptions instanceof GlideRequestOptions) {
            super.q(requestOptions);
        } else {
            super.q(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    @Override
    public final GlideRequestBuilder<Drawable> o(String string) {
        // String loads go through the Drawable builder from k().
        return (GlideRequestBuilder) k().H(string);
    }

    public GlideRequestManager(Glide glide, b3.k_2 lifecycle, b3.p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder d(Class resourceClass) {
        return new GlideRequestBuilder<>(p, this, resourceClass, q);
    }

    @Override
    public final RequestBuilder i() {
        return (GlideRequestBuilder) super.i();
    }
}
