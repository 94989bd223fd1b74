package com.dorvevik.car.wallpapers.app.model

/** A wallpaper of the list: type 0 is free, type 1 is unlocked with a rewarded ad. */
data class Wallpaper(val url: String, val type: Int)
