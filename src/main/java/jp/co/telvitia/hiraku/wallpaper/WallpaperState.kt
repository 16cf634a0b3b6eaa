/*
 * Holds wallpaper items and a loading flag; both derived flags stay false while loading.
 */
package jp.co.telvitia.hiraku.wallpaper

data class WallpaperState(
    val itemList: List<WallpaperData> = emptyList(),
    val loading: Boolean = true,
) {
    val listVisible get() = !loading && itemList.isNotEmpty()
    val notFound get() = !loading && itemList.isEmpty()
}
