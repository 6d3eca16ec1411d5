package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.welreno.medical.expert.databinding.DialogBaseBinding

/**
 * Asks to confirm a step (dialog_base); confirm closes it and runs the listener.
 */
class ReconfirmDialog(activity: Activity, cancelable: Boolean, listener: View.OnClickListener) : Dialog(activity) {
    private val binding = DialogBaseBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        binding.cbCancel.setOnClickListener { dismiss() }
        binding.cbOk.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }

    fun setContent(content: String) {
        binding.cbContent.text = content
    }

    fun setButtonText(text: String) {
        binding.cbOk.text = text
    }
}
