/*
 * Starts the system package installer on an APK file on disk, and reports whether a network is
 * connected; both calls are stateless.
 */
package app.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.helper.NetworkHandler
import java.io.File

object ApkInstaller {

    /**
     * Opens the system installer on a downloaded APK; from Android 7 the file is shared through
     * the app's FileProvider.
     */
    fun installApk(path: String, activity: Activity) {
        val file = File(path)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(intent)
    }

    fun isNetworkAvailable(): Boolean {
        return NetworkHandler.isNetworkAvailable(BaseApplication.instance)
    }
}
