/*
 * Drives a wallpaper list screen: when created it loads the list with a forced sync, and each
 * selection is written through the manager on the IO dispatcher before the list is reloaded
 * without syncing. Loading is set true when a load starts and cleared in the same update that
 * stores the new list.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.app.Application
import jp.co.telvitia.SubetewoHiraku.point.PointPlugin
import jp.co.telvitia.hiraku.BaseAndroidViewModel
import jp.co.telvitia.hiraku.CoroutineProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperViewModel @JvmOverloads constructor(
        application: Application,
        coroutineProvider: CoroutineProvider? = null
) : BaseAndroidViewModel<WallpaperState>(application, coroutineProvider, WallpaperState()) {
    internal val manager = WallpaperManager(application)

    init {
        viewModelScope.launch(defaultDispatcher) {
            loadWallpaperList(true)
        }
    }

    /**
     * When forceSync is true, PointPlugin.sync runs first and the same flag is passed on to
     * manager.loadWallpaperList.
     */
    private suspend fun loadWallpaperList(forceSync: Boolean) {
        updateState { it.copy(loading = true) }

        if (forceSync) {
            withContext(ioDispatcher) {
                PointPlugin.sync(getApplication())
            }
        }

        val wallpaperList = withContext(ioDispatcher) {
            manager.loadWallpaperList(forceSync)
        }

        setWallpaperItemList(wallpaperList)
    }

    private suspend fun setWallpaperItemList(wallpaperList: List<WallpaperData>) {
        // Items and loading change in one update.
        updateState { it.copy(itemList = wallpaperList, loading = false) }
    }

    /**
     * A long click passes true to selectWallpaper where a plain selection passes false. Both then
     * reload with forceSync false, so PointPlugin.sync is not called.
     */
    fun onWallpaperDataLongClicked(data: WallpaperData) {
        viewModelScope.launch(defaultDispatcher) {
            withContext(ioDispatcher) {
                manager.selectWallpaper(data, true)
            }
            loadWallpaperList(false)
        }
    }

    fun onWallpaperDataSelected(data: WallpaperData) {
        viewModelScope.launch(defaultDispatcher) {
            withContext(ioDispatcher) {
                manager.selectWallpaper(data, false)
            }
            loadWallpaperList(false)
        }
    }
}
