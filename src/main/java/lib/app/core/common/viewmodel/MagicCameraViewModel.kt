/*
 * Creating the view model starts load, which reads the JSON asset magic/wallpapers.json on a new
 * thread and posts the tabs to wallPaperLiveData. viewState moves from LoadState to SuccessState
 * or ErrorState. The tabs reach the lookup only when a caller passes them to handleWallpaperData,
 * which builds the name map and the tab names that TabFragment reads through wallpapersOf.
 */
package lib.app.core.common.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.ui.base.ErrorEvent
import lib.app.core.base.ui.ErrorState
import lib.app.core.base.ui.LoadState
import lib.app.core.base.ui.SuccessState
import lib.app.core.base.ui.ViewState
import lib.framework.core.android.app.util.AppHolder
import org.json.JSONArray
import kotlin.concurrent.thread

/** One wallpaper tab: its name and the names of its wallpapers. */
data class WallpaperTab(val name: String, val items: List<String>)

/**
 * Camera home data: the wallpaper tabs, read from the app's asset file on a worker thread.
 * viewState goes Load, then Success or Error.
 */
class MagicCameraViewModel : BaseViewModel() {
    val viewState = MutableLiveData<ViewState>()
    val wallPaperLiveData = MutableLiveData<List<WallpaperTab>>()
    val tabTextList = MutableLiveData<List<String>>()
    private var wallpapers: Map<String, List<String>> = emptyMap()

    init {
        load()
    }

    fun load() {
        // This line uses value and not postValue, so load must be called on the main thread; the
        // worker thread posts.
        viewState.value = LoadState
        thread(name = "wallpaper-load") {
            try {
                val text = AppHolder.getApp().assets.open(WALLPAPER_FILE).bufferedReader().use { it.readText() }
                val array = JSONArray(text)
                // Each array element must be an object with a string "name" and a string array
                // "items"; a missing key or a wrong type throws, and the catch turns that into
                // ErrorState.
                val tabs = (0 until array.length()).map { i ->
                    val tab = array.getJSONObject(i)
                    val items = tab.getJSONArray("items")
                    WallpaperTab(tab.getString("name"), (0 until items.length()).map { items.getString(it) })
                }
                wallPaperLiveData.postValue(tabs)
                viewState.postValue(SuccessState)
            } catch (e: Exception) {
                viewState.postValue(ErrorState)
                postEvent(ErrorEvent(e.message))
            }
        }
    }

    fun handleWallpaperData(tabs: List<WallpaperTab>) {
        // If two tabs share a name, the map keeps the items of the last one.
        wallpapers = tabs.associate { it.name to it.items }
        tabTextList.value = tabs.map { it.name }
    }

    /**
     * An unknown name gives an empty list, as does any name before handleWallpaperData runs.
     */
    fun wallpapersOf(tabText: String): List<String> = wallpapers[tabText].orEmpty()

    companion object {
        const val WALLPAPER_FILE = "magic/wallpapers.json"
    }
}
