package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.welreno.medical.expert.databinding.DialogBaseTitleBinding

/**
 * A titled notice with one action (dialog_base_title); the action closes it and runs the listener.
 */
class NoticeDialog(activity: Activity, cancelable: Boolean, listener: View.OnClickListener) : Dialog(activity) {
    private val binding = DialogBaseTitleBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(cancelable)
        binding.cbCancel.setOnClickListener { dismiss() }
        binding.cbOk.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.cbContent.text = content
    }

    fun setButtonText(text: String) {
        binding.cbOk.text = text
    }
}
