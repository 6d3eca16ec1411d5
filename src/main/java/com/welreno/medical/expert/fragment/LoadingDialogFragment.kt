/*
 * Loading dialog with an optional text message. newInstance puts the message into the arguments
 * under MSG_KEY, and onCreate reads it back. onViewCreated then shows the message, or hides the
 * text view when the message is null or empty. show removes this fragment from the manager before
 * the normal show, and it prints any exception instead of rethrowing it.
 */
package com.welreno.medical.expert.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welreno.medical.expert.R

/**
 * 加载弹窗
 */
class LoadingDialogFragment : DialogFragment() {
    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was built without arguments, message stays null and the text view ends
        // up hidden.
        if (arguments != null) {
            message = requireArguments().getString(MSG_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvLoadContent = view.findViewById<TextView>(R.id.tv_load_content)
        if (!TextUtils.isEmpty(message)) {
            tvLoadContent.text = message
        } else {
            tvLoadContent.visibility = View.GONE
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // commitAllowingStateLoss does not throw once state has been saved. An exception from
            // either step is still caught below, so the dialog may simply not appear.
            ft.remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * This is the only key written by newInstance and read by onCreate, so both must use the
         * same constant.
         */
        private val MSG_KEY = "arg_msg"
        fun newInstance(msg: String?): LoadingDialogFragment {
            val fragment = LoadingDialogFragment()
            val args = Bundle()
            args.putString(MSG_KEY, msg)
            fragment.arguments = args
            return fragment
        }
    }
}
