package com.welreno.medical.expert.im

import android.content.Context
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welreno.medical.expert.im.actions.ImageAction
import com.welreno.medical.expert.im.actions.OnlinePrescriptionAction
import com.welreno.medical.expert.im.actions.OverDiagnosisAction
import com.welreno.medical.expert.im.actions.PhotoAction
import com.welreno.medical.expert.im.msgviewholder.ConsultEndMsgViewHolder
import com.welreno.medical.expert.im.msgviewholder.GraphicConsultMsgViewHolder
import com.welreno.medical.expert.im.msgviewholder.MsgViewHolderPatientMedicineApply
import com.welreno.medical.expert.im.msgviewholder.PatientCheckInMsgViewHolder
import com.welreno.medical.expert.im.msgviewholder.PatientFullInfoMsgViewHolder
import com.welreno.medical.expert.im.msgviewholder.PrescriptionMsgViewHolder
import com.welreno.medical.expert.im.parser.ConsultEndAttachment
import com.welreno.medical.expert.im.parser.CustomAttachParser
import com.welreno.medical.expert.im.parser.CustomAttachmentPatientMedicineApply
import com.welreno.medical.expert.im.parser.FilterCustomAttachment
import com.welreno.medical.expert.im.parser.GraphicConsultAttachment
import com.welreno.medical.expert.im.parser.PatientCheckInAttachment
import com.welreno.medical.expert.im.parser.PatientFullInfoAttachment
import com.welreno.medical.expert.im.parser.PrescriptionAttachment
import com.welreno.medical.expert.im.util.CustomUserInfoProvider
import com.welreno.uikit.api.NimUIKitImpl
import unnamed.MessageFilter
import unnamed.SessionCustomization

/**
 * The chat's customisation: the custom message types (parser, view holders, type 82 kept out of the list), the
 * user infos and the input-panel actions of a one-to-one chat; and opening such a chat.
 */
object SessionHelper {
    private val p2pCustomization = SessionCustomization(arrayListOf(ImageAction(), PhotoAction(), OnlinePrescriptionAction(), OverDiagnosisAction()))

    fun init() {
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser(CustomAttachParser())
        NimUIKitImpl.setUserInfoProvider(CustomUserInfoProvider(NimUIKitImpl.getContext()))
        NimUIKitImpl.setMsgFilter(MessageFilter { it.attachment is FilterCustomAttachment })
        NimUIKitImpl.registerMsgItemViewHolder(GraphicConsultAttachment::class.java, GraphicConsultMsgViewHolder::class.java)
        NimUIKitImpl.registerMsgItemViewHolder(ConsultEndAttachment::class.java, ConsultEndMsgViewHolder::class.java)
        NimUIKitImpl.registerMsgItemViewHolder(PrescriptionAttachment::class.java, PrescriptionMsgViewHolder::class.java)
        NimUIKitImpl.registerMsgItemViewHolder(PatientFullInfoAttachment::class.java, PatientFullInfoMsgViewHolder::class.java)
        NimUIKitImpl.registerMsgItemViewHolder(PatientCheckInAttachment::class.java, PatientCheckInMsgViewHolder::class.java)
        NimUIKitImpl.registerMsgItemViewHolder(CustomAttachmentPatientMedicineApply::class.java, MsgViewHolderPatientMedicineApply::class.java)
    }

    fun startP2PSession(context: Context, account: String?, anchor: IMMessage?, patientId: String?, listener: MyP2PMoreListener) {
        P2PMessageActivity.start(context, account, p2pCustomization, anchor, patientId, listener)
    }
}
