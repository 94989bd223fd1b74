package app.core;

/**
 * Narrows every chained options call to this subclass, so callers keep the concrete type. Each
 * override delegates to the superclass and casts the result.
 */
public final class GlideRequestOptions extends e3.j_2 {
    @Override
    public final e3.a_2 x(m2.l_2 transformation) {
        return (GlideRequestOptions) w(transformation, true);
    }

    @Override
    public final e3.a_2 a(e3.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public final e3.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final e3.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final Object clone() {
        // clone() makes the same super.c_5() call as c_5(), so both copy paths return the same
        // kind of object.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public final e3.a_2 d(Class cls) {
        return (GlideRequestOptions) super.d(cls);
    }

    @Override
    public final e3.a_2 e(o2.l_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public final e3.a_2 g(v2.l_2 strategy) {
        return (GlideRequestOptions) super.g(strategy);
    }

    @Override
    public final e3.a_2 i() {
        this.I = true;
        return this;
    }

    @Override
    public final e3.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final e3.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final e3.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final e3.a_2 n(int width, int height) {
        return (GlideRequestOptions) super.n(width, height);
    }

    @Override
    public final e3.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final e3.a_2 q(m2.g_2 option, Object value) {
        return (GlideRequestOptions) super.q(option, value);
    }

    @Override
    public final e3.a_2 r(m2.f_2 signature) {
        return (GlideRequestOptions) super.r(signature);
    }

    @Override
    public final e3.a_2 s(float sizeMultiplier) {
        return (GlideRequestOptions) super.s(sizeMultiplier);
    }

    @Override
    public final e3.a_2 t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    public final e3.a_2 y() {
        return (GlideRequestOptions) super.y();
    }

    /**
     * GlideRequestManager uses this to merge plain options into this subclass.
     */
    public final GlideRequestOptions applyOptions(e3.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }
}
