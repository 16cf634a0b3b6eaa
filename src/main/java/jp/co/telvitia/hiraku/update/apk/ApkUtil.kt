/*
 * Starts installing an APK file. On API 28 and above it uses a PackageInstaller session; below
 * that it launches an ACTION_VIEW intent on a public copy of the file. Session results arrive
 * later through a pending intent, while the older path moves straight on to the next queued
 * install. Any exception is reported and turns into a false result.
 */
package jp.co.telvitia.hiraku.update.apk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.tool.common.report.ErrorReportWorker

@Suppress("DEPRECATION")
object ApkUtil {

  @SuppressLint("UnsafeImplicitIntentLaunch")
  @JvmStatic
  fun runApkInstaller(context: Context, apk: File): Boolean {
    if (!apk.exists()) return false

    try {
      // Use PackageInstaller for API >= 28
      if (usePackageInstaller()) {
        var session: PackageInstaller.Session? = null

        try {
          val packageInstaller = context.packageManager.packageInstaller
          val sessionId = packageInstaller.createSession(
              PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL))
          session = packageInstaller.openSession(sessionId)

          // The APK is streamed into the session under the name package, and fsync runs before the
          // stream closes so every byte is written before commit.
          BufferedInputStream(FileInputStream(apk)).use { sourceInputStream ->
            session.openWrite("package", 0, apk.length()).use { sessionOutputStream ->
              FileUtil.transfer(sourceInputStream, sessionOutputStream)

              session.fsync(sessionOutputStream)
            }
          }

          val BROADCAST_ACTION = "jp.co.telvitia.SubetewoHiraku.APP_INSTALL_STATUS"

          val statusIntent = if (useActivityPendingIntent()) {
            AppUtil.getActivityPendingIntent(context, 0, Intent(context, AppInstallReceiverActivity::class.java), 0)
          } else {
            AppUtil.getBroadcastPendingIntent(context, 0, Intent(BROADCAST_ACTION), 0)
          }

          val intentSender = statusIntent.intentSender

          // commit returns at once, so true here means the session was handed over; the install
          // outcome is delivered to the status intent.
          session.commit(intentSender)

          return true
        } catch (e: Exception) {
          // Abandoning discards the half-written session, and rethrowing lets the outer catch
          // report the failure and return false.
          session?.abandon()
          throw e
        }
      } else { // Use Intent.ACTION_VIEW for API < 28
        val intent = Intent(Intent.ACTION_VIEW)

        val cacheDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (!cacheDir.exists()) {
          cacheDir.mkdirs()
        }
        val cache = File(cacheDir, apk.name)

        FileUtil.copyTransfer(apk, cache)
        intent.setDataAndType(Uri.fromFile(cache), "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        context.startActivity(intent)

        // This path gets no install result, so the next queued APK is started right after the
        // installer is launched.
        ApkFileManager.installNext(context)
        return true
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ErrorReportWorker.sendSingle(context, "AppInstall", "Install failed ${apk.name}", e)
    }

    return false
  }

  private fun useActivityPendingIntent() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

  @JvmStatic
  fun usePackageInstaller() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}
