package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/** Runtime permissions: checks, and requests whose answer goes to a PermissionCallback. */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>) = permissions.all { hasPermission(context, it) }

    @JvmStatic
    fun with(activity: Activity) = Request(activity as ComponentActivity)

    class Request(private val activity: ComponentActivity) {
        private var permissions = arrayOf<String>()

        fun permission(permission: String) = apply { permissions += permission }

        fun permissions(group: Array<String>) = apply { permissions += group }

        fun request(callback: PermissionCallback) {
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register("permissions", ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher?.unregister()
                val granted = result.filterValues { it }.keys.toMutableList()
                val denied = result.filterValues { !it }.keys.toMutableList()
                if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
                if (denied.isNotEmpty()) callback.onDenied(denied, denied.none { activity.shouldShowRequestPermissionRationale(it) })
            }
            launcher.launch(permissions)
        }
    }
}
