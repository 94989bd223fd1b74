/*
 * Base for components that count themselves in the shared app context when constructed and report
 * to it once initialized. initialize lets the subclass's doInitialize decide: false marks the
 * component done, while true leaves it uninitialized and unreported. forceInitialize runs the
 * onInitialize hook and always marks it done. Both throw if the component is already initialized,
 * and checkInitialized throws until initialization happens.
 */
package app.measurement;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        this.context.componentCount++;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void forceInitialize() {
        if (!this.initialized) {
            onInitialize();
            this.context.markComponentInitialized();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public void onInitialize() {
    }

    public final void initialize() {
        if (!this.initialized) {
            if (!doInitialize()) {
                this.context.markComponentInitialized();
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
