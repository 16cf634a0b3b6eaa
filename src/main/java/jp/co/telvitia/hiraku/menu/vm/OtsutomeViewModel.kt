/*
 * Backs a menu screen of playlists and content buttons. init loads the "go" category playlists, a
 * few enablement checks and the saved flag off the main thread, then writes them into
 * OtsutomeState in one update. Every other public method either publishes a navigation event or,
 * in selectReading, changes the flag in state and then persists it. The state keeps its defaults
 * until init has run.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.history.AchievementChecker
import jp.co.telvitia.SubetewoHiraku.playlist.PlayList
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.OpenOshogyo
import jp.co.telvitia.hiraku.menu.state.OpenOtsutomeDialog
import jp.co.telvitia.hiraku.menu.state.OpenPlaylist
import jp.co.telvitia.hiraku.menu.state.OpenVideo
import jp.co.telvitia.hiraku.menu.state.OtsutomeEvent
import jp.co.telvitia.hiraku.menu.state.OtsutomeState
import jp.co.telvitia.hiraku.menu.state.SpeedEntry
import jp.co.telvitia.hiraku.menu.state.ToCheckList
import jp.co.telvitia.hiraku.menu.state.ToDaily
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With JvmOverloads, Java callers get a one-argument constructor that passes a null
 * coroutineProvider. The state starts as a default OtsutomeState.
 */
class OtsutomeViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null): EventAndroidViewModel<OtsutomeEvent, OtsutomeState>(application, coroutineProvider, OtsutomeState()), MenuHeaderViewModel {

    fun init(){
        viewModelScope.launch {
            try {
                loadOtsutomeContents()
            }catch (e: Throwable){
                e.printStackTrace()
                ErrorReportWorker.sendSingle(getApplication(), "Otsutome", null, e)
            }
        }
    }

    fun openIchiryuushou(){
        openVideo("go40")
    }

    fun openOkotaeReading(){
        openVideo("gob0")
    }

    fun openSeisokuReading(){
        openVideo("goa0")
    }

    fun selectReading(reading: Boolean){
        viewModelScope.launch {
            // true maps to "reading" and false to "default". The state is updated before the
            // stored value is written, so the screen reflects the choice without waiting for
            // storage.
            val flag = if(reading) "reading" else "default"
            updateState {
                it.copy(flag = flag)
            }
            withContext(defaultDispatcher){
                PlayList.setOtsutomeFlag(getApplication(), flag)
            }
        }
    }

    fun openIndividual(){
        publishEventNoRepeat(OpenOtsutomeDialog)
    }

    fun openSeisoku(){
        publishEventNoRepeat(OpenOshogyo("親鸞学徒聖則常訓"))
    }

    fun openOkotae(){
        publishEventNoRepeat(OpenOshogyo("なぜ生きる親鸞聖人のお答え"))
    }

    fun openShinshuShuuka(){
        openVideo("go20")
    }

    fun openShoushinge(){
        openVideo("go30")
    }

    fun openOndokusan(){
        openVideo("go50")
    }

    fun openVideo(code: String){
        // The first OpenVideo argument is always null here, so only the code selects the video.
        publishEventNoRepeat(OpenVideo(null, code))
    }

    fun openDaily(){
        publishEventNoRepeat(ToDaily)
    }

    fun openPlaylist(code: String){
        publishEventNoRepeat(OpenPlaylist(code))
    }

    /**
     * These two header actions use launchPublishEvent, while the menu buttons above use
     * publishEventNoRepeat.
     */
    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    override fun doAction() {
        launchPublishEvent(ToCheckList)
    }

    private suspend fun loadOtsutomeContents(){
        withContext(defaultDispatcher){
            // All values are gathered first and applied in a single updateState, so observers
            // never see a partial mix.
            val list = mutableListOf<SpeedEntry>()
            var hasReading = false
            PlayList.getInstance().getCategoryPlayList(getApplication(), "go").forEach {
                // The !! operator throws if a playlist lacks a name, code or first content code,
                // which aborts the whole load.
                list.add(SpeedEntry(it.name!!, it.code!!, it.firstContentCode!!))
                // The flag becomes true if any playlist has "reading" set. For example, with three
                // playlists of which one is flagged, it ends up true.
                hasReading = hasReading || it.flags.contains("reading")
            }
            val db = MyDatabaseManager(getApplication())
            val enableOnsho = AchievementChecker.hasAcquiredContent(getApplication(), db, "go50")
            // These titles must match the strings that openSeisoku and openOkotae pass to
            // OpenOshogyo.
            val enableSeisoku = Utility.checkOshogyoLicense(db, "親鸞学徒聖則常訓")
            val enableOkotae = Utility.checkOshogyoLicense(db, "なぜ生きる親鸞聖人のお答え")
            val enableOtsutome = AchievementChecker.hasAcquiredContent(getApplication(), db, "go90")
            val pickedFlag = PlayList.getOtsutomeFlag(getApplication())
            updateState {
                it.copy(speedEntries = list, ondokusanEnabled = enableOnsho, seisokuEnabled = enableSeisoku, okotaeEnabled = enableOkotae, dailyEnabled = enableOtsutome, readingEnabled = hasReading, flag = pickedFlag)
            }
        }
    }

    companion object

}
