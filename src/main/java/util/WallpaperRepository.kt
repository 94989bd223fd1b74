package util

/** The wallpaper repository under the name the fragments import. */
typealias WallpaperRepository = app.core.WallpaperRepository
