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
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun setButtonText(text: String) {
        binding.tvOk.text = text
    }
}
