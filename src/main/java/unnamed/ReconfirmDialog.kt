package unnamed

import android.app.Activity
import android.view.View

/**
 * Asks to confirm a step (dialog_base); confirm closes it and runs the listener.
 */
class ReconfirmDialog(activity: Activity, cancelable: Boolean, listener: View.OnClickListener) :
    ConfirmDialog(activity, cancelable, { listener.onClick(it) }) {

    fun setButtonText(text: String) {
        binding.tvOk.text = text
    }
}
