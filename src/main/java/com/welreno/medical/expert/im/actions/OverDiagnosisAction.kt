/*
 * Asks the doctor to confirm ending the consultation, then posts an update_consult_status event
 * with value 50 for whichever subscriber handles it.
 */
package com.welreno.medical.expert.im.actions

import android.view.View
import com.welreno.medical.expert.R
import com.welreno.medical.expert.model.EventBean
import unnamed.BaseAction
import org.greenrobot.eventbus.EventBus
import unnamed.ReconfirmDialog

/**
 *    desc   : 结束问诊
 */
open class OverDiagnosisAction : BaseAction( R.drawable.ic_chat_over_diagnosis,
    R.string.text_over_diagnosis
){
    override fun onClick() {
        ReconfirmDialog(getActivity(), true, View.OnClickListener {
            EventBus.getDefault().post(EventBean("update_consult_status", 50))
        }).apply {
            setMessage("是否结束问诊")
        }.show()
    }
}
