/*
 * Handles a PackageInstaller status delivered by intent and then finishes at once. A pending user
 * action relaunches the confirmation intent carried in the extras. Success and failure both
 * advance the install queue, and a successful install of this app's own package also starts the
 * main screen again.
 */
package jp.co.telvitia.hiraku.update.apk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import jp.co.telvitia.SubetewoHiraku.MainActivity
import jp.co.telvitia.SubetewoHiraku.util.AppUtil

class AppInstallReceiverActivity : Activity() {

  @SuppressLint("UnsafeIntentLaunch")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    intent.extras?.keySet()?.forEach {
      Log.d("AppInstallActivity", "$it : ${intent.extras?.get(it)}")
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      finish()
      return
    }

    intent?.extras?.let { extras ->
      when (extras.getInt(PackageInstaller.EXTRA_STATUS)) {
        PackageInstaller.STATUS_PENDING_USER_ACTION -> {
          if (extras.containsKey(Intent.EXTRA_INTENT)) {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              extras.getParcelable(Intent.EXTRA_INTENT, Intent::class.java)
            } else {
              extras.getParcelable<Parcelable>(Intent.EXTRA_INTENT) as? Intent
            }

            // The nested intent is launched only when it targets another package, and its URI
            // grant flags are cleared so it carries no URI access from this app.
            if (intent != null && targetsOtherPackage(intent)) {
              intent.flags = intent.flags and URI_GRANT_FLAGS.inv()
              AppUtil.startActivity(applicationContext, intent)
            }
          }
        }
        PackageInstaller.STATUS_SUCCESS -> {
          val packageName = extras.getString(PackageInstaller.EXTRA_PACKAGE_NAME)
          if (packageName == "jp.co.telvitia.SubetewoHiraku") {
            MainActivity.start(applicationContext)
          }
          ApkFileManager.installNext(applicationContext)
        }
        else -> {
          // Any status other than pending action or success is recorded with its package name and
          // message before the queue moves on.
          ApkFileManager.addInstallError(
              extras.getString(PackageInstaller.EXTRA_PACKAGE_NAME),
              extras.getString(PackageInstaller.EXTRA_STATUS_MESSAGE))
          ApkFileManager.installNext(applicationContext)
        }
      }
    }

    finish()
  }

  private fun targetsOtherPackage(intent: Intent): Boolean {
    // The target package is taken from the explicit component first, then the package field, then
    // the activity the intent resolves to; if none gives a package, the intent is treated as not
    // targeting another one.
    val targetPackage = intent.component?.packageName
        ?: intent.`package`
        ?: intent.resolveActivity(packageManager)?.packageName
        ?: return false
    return targetPackage != packageName
  }

  companion object {
    private const val URI_GRANT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION or
        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
  }
}
