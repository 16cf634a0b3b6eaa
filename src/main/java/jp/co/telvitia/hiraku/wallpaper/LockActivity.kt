/*
 * Shows a wallpaper image over the lock screen and unlocks when the image is tapped. onCreate
 * makes the window visible above the keyguard, binds the two image views and passes the intent's
 * data URI and marker extra to loadWallpaper. loadWallpaper decodes the image on the IO
 * dispatcher, then switches to Main to show it or finish the activity. It can also size and place
 * a marker view over the shown image. mWallpaperLoaded is shared with onNewIntent so that a later
 * intent only triggers a reload while no wallpaper has been set yet.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.app.KeyguardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import jp.co.telvitia.hiraku.BaseFragmentActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class LockActivity : BaseFragmentActivity() {
    lateinit var view: ImageView
    lateinit var markerView : ImageView
    private var mWallpaperLoaded = false

    private fun loadWallpaper(uri: Uri?, marker: FloatArray?) {
        // The marker stays hidden unless the placement step below succeeds.
        markerView.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            // A null URI, a stream that cannot be opened or data that does not decode all give a
            // null drawable; exceptions are reported but not rethrown.
            val wdb = uri?.let { dataUri ->
                runCatching {
                    contentResolver
                        .openInputStream(dataUri)
                        .use { inputStream ->
                            BitmapFactory.decodeStream(inputStream)?.let { bitmap ->
                                BitmapDrawable(resources, bitmap)
                            }
                        }
                }.onFailure { exception ->
                    ErrorReportWorker.sendSingle(applicationContext, "Wallpaper", null, exception)
                }.getOrNull()
            }
            withContext(Dispatchers.Main) {
                // Without a decodable image there is nothing to show, so the activity closes.
                if (wdb == null) finish() else setWallpaper(wdb)
            }
            // The marker needs exactly three values: x and y as fractions of the shown image and a
            // size as a fraction of its width.
            if (wdb != null && marker?.size == 3) {
                // If the view has not been laid out yet, the marker is skipped and stays hidden.
                if (view.width > 0 && view.height > 0) {
                    val parentWidth = view.width.toFloat()
                    val parentHeight = view.height.toFloat()
                    val imageWidth = wdb.bounds.width().toFloat()
                    val imageHeight = wdb.bounds.height().toFloat()
                    // This is the uniform scale that fits the whole image inside the view. For
                    // example, a 1000x1000 image in a 1080x1920 view gives min(1.08, 1.92) = 1.08,
                    // a displayed size of 1080x1080 and offsets of 0 and 420.
                    val rate = min(parentWidth / imageWidth, parentHeight / imageHeight)
                    val actualWidth = imageWidth * rate
                    val actualHeight = imageHeight * rate
                    val offsetX = (parentWidth - actualWidth) / 2
                    val offsetY = (parentHeight - actualHeight) / 2
                    // Continuing the example, a marker of [0.5, 0.5, 0.1] gives posX 540, posY 420
                    // + 540 = 960 and a size of 108.
                    val posX = offsetX + marker[0] * actualWidth
                    val posY = offsetY + marker[1] * actualHeight
                    val size = marker[2] * actualWidth
                    withContext(Dispatchers.Main) {
                        val params = markerView.layoutParams
                        params.width = size.toInt()
                        params.height = size.toInt()
                        markerView.visibility = View.VISIBLE
                        markerView.layoutParams = params
                        // Translation moves the marker from its laid-out position, so the offsets
                        // are measured from there.
                        markerView.translationX = posX
                        markerView.translationY = posY
                    }
                }
            }
        }
    }

    private fun setWallpaper(wallpaper: Drawable) {
        // The flag is set even when finishing, which stops onNewIntent from loading again.
        mWallpaperLoaded = true
        if (!isFinishing) view.setImageDrawable(wallpaper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock)
        // API 27 and later have a dedicated call. Older versions use window flags that also
        // dismiss the keyguard and go fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        view = findViewById(R.id.lockView)!!
        // The dismiss request is made before the broadcast and before finish, while the activity
        // is still alive.
        view.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.getSystemService(this, KeyguardManager::class.java)?.requestDismissKeyguard(this, null)
            }
            sendBroadcast(Intent(ACTION_UNLOCKED))
            finish()
        }
        markerView = findViewById(R.id.marker)!!
        loadWallpaper(intent.data, intent.getFloatArrayExtra(EXTRA_MARKER))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Once a wallpaper has been set, new intents are ignored.
        if (!mWallpaperLoaded) loadWallpaper(intent.data, intent.getFloatArrayExtra(EXTRA_MARKER))
    }

    companion object {
        internal const val ACTION_UNLOCKED = "jp.co.telvitia.hiraku.wallpaper.action.UNLOCKED"
        internal const val EXTRA_MARKER =
            "jp.co.telvitia.hiraku.wallpaper.extra.MARKER"
    }
}
