// Stand-in for the runtime-permission library (permission.PermissionRequester, RxPermissions-style):
// request(...).subscribe(onResult, onError) asks for the permissions not yet granted through a
// headless fragment and gives one combined PermissionResult; when all are granted already it
// answers at once.
package permission

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionRequester(private val activity: FragmentActivity) {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun shouldShowRationale(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    fun request(vararg permissions: String): Request = Request(permissions.toList())

    inner class Request(private val permissions: List<String>) {
        fun subscribe(onResult: (PermissionResult) -> Unit, onError: (Throwable) -> Unit) {
            try {
                val missing = permissions.filter { !hasPermission(it) }
                if (missing.isEmpty()) {
                    onResult(result())
                    return
                }
                val fragment = RequestFragment()
                fragment.permissions = missing.toTypedArray()
                fragment.onDone = { onResult(result()) }
                activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            } catch (e: Exception) {
                onError(e)
            }
        }

        private fun result(): PermissionResult {
            val refused = permissions.filter { !hasPermission(it) }
            return PermissionResult(
                permissions.joinToString(", "),
                refused.isEmpty(),
                refused.any { shouldShowRationale(it) }
            )
        }
    }

    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var onDone: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            if (onDone == null) parentFragmentManager.beginTransaction().remove(this).commit()
            else requestPermissions(permissions, REQUEST_CODE)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            parentFragmentManager.beginTransaction().remove(this).commit()
            onDone?.invoke()
            onDone = null
        }
    }

    companion object {
        private const val TAG = "PermissionRequester"
        private const val REQUEST_CODE = 42
    }
}
