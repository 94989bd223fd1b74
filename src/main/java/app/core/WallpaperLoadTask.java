/*
 * Completion callback for a `tasks.Task`. If the task succeeded and the file exists, the file is
 * handed to `WallpaperRepository.loadWallpapers` with the callback. Otherwise the bundled
 * `files_new.json` asset is parsed, the result is stored in
 * `WallpaperRepository.cachedWallpapers`, and the callback gets it if it is non-null.
 */
package app.core;

import com.dorvevik.car.wallpapers.app.App;
import com.dorvevik.car.wallpapers.app.model.Wallpaper;

import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

public final class WallpaperLoadTask implements tasks.OnCompleteListener {
    public final File file;
    public final WallpaperRepository.WallpapersCallback listener;

    public WallpaperLoadTask(final File file, final WallpaperRepository.WallpapersCallback listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final void onComplete(tasks.Task task) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
            // The file is read only when the task's isSuccessful() is true and the file exists.
            // Otherwise the bundled list is used.
            if (task.isSuccessful() && file.exists()) {
                WallpaperRepository.loadWallpapers(file, listener);
            } else {
                // fall back to the wallpapers bundled in the assets
                List<Wallpaper> wallpapers;
                // Try-with-resources closes the asset reader even when parsing throws.
                try (InputStreamReader reader = new InputStreamReader(
                    App.Companion.getContext().getAssets().open("files_new.json")
                )) {
                    wallpapers = WallpaperRepository.parseWallpapersData(reader).getWallpapers();
                }
                // The cache is overwritten even with null, and in that case the listener is not
                // called.
                WallpaperRepository.cachedWallpapers = wallpapers;
                if (wallpapers != null) {
                    listener.onLoaded(wallpapers);
                }
            }
        } catch (final Throwable th) {
            // Any throwable, including a checked `IOException` from opening the asset, leaves
            // `onComplete` unwrapped.
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // `T` is erased, so the cast is not checked and the original throwable is thrown as is;
        // the `RuntimeException` return type only lets callers write `throw rethrow(th)`.
        throw (T) thrown;
    }
}
