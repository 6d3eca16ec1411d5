/*
 * Shows a bottom-anchored, full-width dialog with more chat actions: complaint, block, delete chat
 * history and cancel. The transparent bottom theme is set in onCreate, the window is pinned to the
 * bottom in onCreateView, and it is sized to full width and content height in onStart. Complaint
 * and block only show a toast and close the dialog. Deleting history is the one action passed back
 * to the caller, through the listener given to setOnClick, which must be set before that button is
 * tapped.
 */
package com.welreno.medical.expert.im

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.welreno.medical.expert.R
import com.welreno.medical.expert.databinding.DialogChatingMoreActionBinding
import unnamed.ToastUtil

/**
 *    desc   : 聊天的更多操作对话框
 */
class ChattingMoreActionDialog : DialogFragment() {


    private var mBinding : DialogChatingMoreActionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBgBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //无标题
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        val params = window?.attributes
        params?.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.attributes = params
        mBinding = DialogChatingMoreActionBinding.inflate(inflater)
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding =null
    }

    override fun onStart() {
        super.onStart()
        // Applied again at start so the shown window spans the full width while its height follows
        // the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.apply {
            tvFeedBack.setOnClickListener {
                    ToastUtil.show("投诉成功")
                dismiss()
            }
            tvPullBack.setOnClickListener {
                    ToastUtil.show("拉黑成功")
                dismiss()
            }
            tvDeleteChatHistory.setOnClickListener {
                // The caller receives this label as the selection, and nothing else happens here
                // before the dialog closes.
                onClickListener.onClickListener("删除聊天记录")
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }



    fun setOnClick(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }
    lateinit var onClickListener : OnClickListener
    interface OnClickListener{
        fun onClickListener(select:String)
    }
}
