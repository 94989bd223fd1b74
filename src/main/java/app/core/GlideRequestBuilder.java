package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Builder created by GlideRequestManager for every load. Overrides cast superclass results back,
 * so chained calls keep this type.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder G(Object model) {
        // Both model setters go through I, so a String model takes the same path as any Object.
        return (GlideRequestBuilder) I(model);
    }

    @Override
    public final RequestBuilder H(String string) {
        return (GlideRequestBuilder) I(string);
    }

    @Override
    public final e3.a_2 f() {
        // Sets the option z2.h_2.b to TRUE through q, the same path every other option takes.
        return (GlideRequestBuilder) q(z2.h_2.b, Boolean.TRUE);
    }

    @Override
    public final e3.a_2 x(m2.l_2 transformation) {
        // Passes true to w, matching GlideRequestOptions.x.
        return (GlideRequestBuilder) w(transformation, true);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final RequestBuilder A_2(e3.a_2 options) {
        return (GlideRequestBuilder) super.A_2(options);
    }

    @Override
    @Deprecated
    public final RequestBuilder L() {
        return (GlideRequestBuilder) super.L();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> r(m2.f_2 signature) {
        return (GlideRequestBuilder) super.r(signature);
    }

    /**
     * Returns the same as the deprecated L().
     */
    @Deprecated
    public final GlideRequestBuilder self() {
        return (GlideRequestBuilder) super.L();
    }

    @Override
    public final e3.a_2 a(e3.a_2 options) {
        // Routes to A_2, so both option-merging entry points behave the same.
        return (GlideRequestBuilder) super.A_2(options);
    }

    @Override
    public final Object clone() {
        // clone() goes through c_5(), so the copy keeps this subclass type.
        return c_5();
    }

    @Override
    public final e3.a_2 d(Class cls) {
        return (GlideRequestBuilder) super.d(cls);
    }

    @Override
    public final e3.a_2 e(o2.l_2 strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public final e3.a_2 g(v2.l_2 strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public final e3.a_2 i() {
        I = true;
        return this;
    }

    @Override
    public final e3.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final e3.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final e3.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final e3.a_2 n(int width, int height) {
        return (GlideRequestBuilder) super.n(width, height);
    }

    @Override
    public final e3.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final e3.a_2 q(m2.g_2 option, Object value) {
        return (GlideRequestBuilder) super.q(option, value);
    }

    @Override
    public final e3.a_2 s(float sizeMultiplier) {
        return (GlideRequestBuilder) super.s(sizeMultiplier);
    }

    @Override
    public final e3.a_2 t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    public final e3.a_2 y() {
        return (GlideRequestBuilder) super.y();
    }

    @Override
    public final RequestBuilder z(e3.i_2 requestListener) {
        return (GlideRequestBuilder) super.z(requestListener);
    }
}
