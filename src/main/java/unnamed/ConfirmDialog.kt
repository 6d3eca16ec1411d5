package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.welreno.medical.expert.databinding.DialogBaseBinding

/**
 * Message with cancel and confirm (dialog_base); confirm closes it and runs onConfirm.
 */
open class ConfirmDialog(activity: Activity, cancelable: Boolean, onConfirm: (View) -> Unit) : Dialog(activity) {
    protected val binding = DialogBaseBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            dismiss()
            onConfirm(it)
        }
    }

    fun setMessage(message: String) {
        binding.tvContent.text = message
    }
}
