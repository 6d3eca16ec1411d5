package unnamed

import android.app.Activity
import android.view.View

/**
 * Confirms a change that restarts the app (the environment switch).
 */
class RestartWarningDialog(activity: Activity, cancelable: Boolean, onConfirm: (View) -> Unit) :
    ConfirmDialog(activity, cancelable, onConfirm)
