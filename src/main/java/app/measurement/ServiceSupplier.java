/*
 * On each get call, returns the current value of the flag held by FeatureFlag.supplier.
 */
package app.measurement;

import internal.FeatureFlag;

public final class ServiceSupplier implements ValueSupplier {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        EventOptions eventOptions = EventDefaults.instance;
        return FeatureFlag.supplier.get().value();
    }
}
