package perf;

import k7.d_2;

public final class PerformanceInitializer implements x8.a_2.a_3 {

    /**
     * This takes no arguments and reaches its dependencies through static accessors only.
     */
    @Override
    public final void a() {
        a9.a_2 logger = w8.a_2.e;
        d_2 app = d_2.c();
        w8.a_2 performance = app.b(w8.a_2.class);
    }
}
