package com.dorvevik.car.wallpapers.app.model

/** The wallpaper list as files_new.json holds it. */
data class WallpapersData(val wallpapers: List<Wallpaper>?)
