package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.welreno.medical.expert.databinding.DialogBaseTitleBinding

/**
 * Tells the user why an SMS code may not arrive; onConfirm runs when the dialog is acknowledged.
 */
class CodeHelpDialog(activity: Activity, private val onConfirm: () -> Unit) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogBaseTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "收不到验证码？"
        binding.tvContent.text = "1. 请确认手机号码填写正确，且手机未欠费停机\n2. 请检查短信是否被安全软件拦截\n3. 网络繁忙时短信可能延迟，请稍后点击重新发送"
        binding.tvOk.text = "我知道了"
        binding.tvCancel.gone()
        binding.vSplitLine.gone()
        binding.tvOk.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
