package adapters

/** The grid and playlist adapters under the names the fragments import. */
typealias WallpaperGridAdapter = app.adapter.WallpaperListAdapter
typealias PlaylistAdapter = app.adapter.PlaylistAdapter
