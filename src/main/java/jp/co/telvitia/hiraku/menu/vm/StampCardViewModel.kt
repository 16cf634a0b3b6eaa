/*
 * Loads a category's stamp card data, decodes its header and stamp bitmaps on the IO dispatcher
 * into the view state, and pages through cards of ten stamps. init must run first: it stores the
 * stamp info, fills stampImages with one null slot per stamp, decodes the header and loads the
 * first card's images. nextStampCard and prevStampCard check their enabled flags, move stampPage
 * by one and publish an event. Only the forward move loads images, for the new page. Failures
 * other than cancellation go to ErrorReportWorker.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.File

import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.menu.state.NextStampCard
import jp.co.telvitia.hiraku.menu.state.PrevStampCard
import jp.co.telvitia.hiraku.menu.state.StampCardEvent
import jp.co.telvitia.hiraku.menu.state.StampCardState
import jp.co.telvitia.hiraku.menu.util.StampInfo
import jp.co.telvitia.tool.common.replace
import jp.co.telvitia.tool.common.report.ErrorReportWorker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StampCardViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<StampCardEvent, StampCardState>(
    application, coroutineProvider, StampCardState()
) {
    // Loads the not yet loaded images of the ten stamps starting at startIndex.
    private suspend fun loadStampImages(startIndex: Int) {
        val info = state.value.stampInfo?.items ?: return
        try {
            // The inclusive range spans ten indices, e.g. startIndex 20 gives 20..29; getOrNull
            // skips indices past the end of the list.
            for (index in startIndex..(startIndex + 9)) {
                val item = info.getOrNull(index) ?: continue
                val file = item.imageFile ?: continue
                // Already decoded slots are skipped, so revisiting a page does not decode its
                // files again.
                if (state.value.stampImages.getOrNull(index) != null) continue
                val bmp = withContext(ioDispatcher) {
                    BitmapFactory.decodeFile(file.absolutePath)
                }
                // A null decode leaves the slot empty, so a later call for the same page tries
                // that file again.
                if (bmp != null) updateState {
                    it.copy(stampImages = it.stampImages.replace(index, bmp))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReportWorker.sendSingle(getApplication<Application>(), "StampCard", null, e)
        }
    }

    fun init(categoryCode: String) {
        viewModelScope.launch(defaultDispatcher) {
            try {
                val stampInfo = withContext(ioDispatcher) {
                    StampInfo.load(getApplication<Application>(), categoryCode)
                }
                updateState {
                    it.copy(
                        stampInfo = stampInfo,
                    )
                }
                // The null slots give loadStampImages a position to check and replace for each
                // stamp index.
                updateState {
                    it.copy(
                        stampImages = List<Bitmap?>(it.stampCount) { null }
                    )
                }
                // With no info or no baseDir the header decode is skipped and headerImage keeps
                // its previous value; a missing file sets it to null.
                if (stampInfo?.baseDir != null) {
                    val bitmap = withContext(ioDispatcher) {
                        BitmapFactory.decodeFile(
                            File(
                                stampInfo.baseDir,
                                stampInfo.header
                            ).absolutePath
                        )
                    }
                    updateState {
                        it.copy(
                            headerImage = bitmap
                        )
                    }
                }
                loadStampImages(0)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorReportWorker.sendSingle(getApplication<Application>(), "StampCard", null, e)
            }
        }
    }

    fun nextStampCard() {
        viewModelScope.launch(defaultDispatcher) {
            // The flag is read from the current state inside the coroutine, so a disallowed move
            // does nothing.
            if (!state.value.nextStampCardEnabled) return@launch
            val pos = state.value.stampPage + 1
            updateState { nextStampPage(pos, it) }
            publishEvent(NextStampCard(pos))
            // Reads the page just stored, e.g. page 3 loads indices 30..39.
            loadStampImages(state.value.stampPage * 10)
        }
    }

    fun prevStampCard() {
        viewModelScope.launch(defaultDispatcher) {
            if (!state.value.prevStampCardEnabled) return@launch
            updateState { previousStampPage(it) }
            publishEvent(PrevStampCard)
        }
    }

    private fun nextStampPage(pos: Int, it: StampCardState) =
        it.copy(stampPage = pos)

    private fun previousStampPage(it: StampCardState) =
        it.copy(stampPage = it.stampPage - 1)
}
