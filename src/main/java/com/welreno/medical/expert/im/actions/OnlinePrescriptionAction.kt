/*
 * Guides a doctor from tapping online prescription to opening DiagnosisActivity. onClick fetches
 * the patient list for the current chat, and validate lets the doctor pick one patient when the
 * list is non-empty. validateTwo then checks the e-signature, the patient's real-name information
 * and confirmation of a follow-up visit before launching. Patient and chat state come from static
 * fields on ChatFragment, read at each step.
 */
package com.welreno.medical.expert.im.actions

import android.view.View
import com.welreno.medical.expert.R
import com.welreno.medical.expert.im.ChatFragment
import com.welreno.medical.expert.im.onlineprescription.DiagnosisActivity
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.model.PatienListBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.BaseAction
import unnamed.NoticeDialog
import unnamed.PatientSelectDialog
import unnamed.ReconfirmDialog
import unnamed.ToastUtil
import unnamed.UserSession

/**
 *    desc   : 在线处方
 */
open class OnlinePrescriptionAction : BaseAction(
    R.drawable.ic_chat_online_prescription,
    R.string.text_online_prescription
){

    private fun sendPatientInfoFullMessage() {
        ApiClient.createService(ApiService::class.java).getPatientList(ChatFragment.mUserDoctorDialogId.toInt()).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it.code == 200) {
                // A request error, a non-200 code, a null list or an empty list all fall through
                // to validateTwo(null, null), so the flow continues without a chosen patient.
                if (it.data?.size != 0 && it.data!=null) {
                    validate(it.data!!)
                } else {
                    validate(null)
                }
            } else {
                validate(null)
            }
        },{
            validate(null)
        })
    }

    private fun validate(it: MutableList<PatienListBean>?) {
        if (it != null) {
            PatientSelectDialog(getActivity(), it,object : PatientSelectDialog.OnSelectListener{
                override fun select(action: PatienListBean) {
                    validateTwo(action.patientId,action.patientState)
                }

            }).show()
        } else {
            // 如果患者信息无数据
            validateTwo(null,null)
        }
    }

    private fun validateTwo(patientId: String?,patientState:String?) {
        // A null user info also fails this check, because its signStatus then reads as null rather
        // than 2.
        if (UserSession.getUserInfo()?.signStatus != 2) {
            ToastUtil.show("请上传电子签名")
        } else {
            // The notice appears only when the info is incomplete and no inquiry order exists; a
            // nonzero order id goes straight to reconfirmation. The notice's button posts an event
            // asking for a reminder to complete the patient info.
            if (!ChatFragment.mIsFullInfo && ChatFragment.mInquiryOrderId == 0L) {
                NoticeDialog(
                    getActivity(), false,
                    View.OnClickListener {
                        EventBus.getDefault()
                            .post(EventBean("update_full_patient_info", 0))
                    }).apply {
                    setTitle("就诊人信息未完善")
                    setContent("根据相关政策，开具处方时就诊人需进\n行实名认证。请提醒用户完善信息")
                    setButtonText("发送消息提醒")
                }.show()
            } else {
                ReconfirmDialog(
                    getActivity(), true,
                    View.OnClickListener {
                        // Only state "1" launches without the visit apply number; "0", any other
                        // value and null all pass ChatFragment.visitApplyNo.
                        if (patientState == "0"){
                            DiagnosisActivity.launch(getActivity(),patientId,ChatFragment.visitApplyNo)
                        }else if (patientState == "1"){
                            DiagnosisActivity.launch(getActivity(),patientId,null)
                        }else{
                            DiagnosisActivity.launch(getActivity(),patientId,ChatFragment.visitApplyNo)
                        }

                    }).apply {
                    setMessage("根据《互联网诊疗管理办法》\n线上进行开处方等诊疗行为需\n了解患者病情资料及诊断并确\n认复诊，是否确认为复诊患者")
                    setButtonText("确认为复诊患者")
                }.show()
            }
        }
    }

    override fun onClick() {
        sendPatientInfoFullMessage()
    }
}
