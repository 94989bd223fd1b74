package ui

/** The playlist button's listener under the name HostActivity imports. */
typealias PlaylistOpenClickListener = app.ui.wallpaper.PlaylistClickListener
