/*
 * Runnable that holds a fixed index and passes it to `App.Companion.handleIndex` on whatever
 * thread runs it.
 */
package app.core;

import com.dorvevik.car.wallpapers.app.App;

public final class IndexRunnable implements Runnable {
    public final int index;

    public IndexRunnable(final int index) {
        this.index = index;
    }

    // implements Runnable
    @Override
    public final void run() {
        App.Companion.handleIndex(index);
    }
}
