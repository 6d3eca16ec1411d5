/*
 * When the signature is submitted successfully, it posts an "update_electronic_signature" event on
 * the default EventBus and finishes the given activity; on failure it only shows the message.
 */
package com.welreno.medical.expert.crop

import com.welreno.medical.expert.model.EventBean
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback
import unnamed.ToastUtil

class SignatureSubmitCallback(val activity: PicturePreviewActivity) : ResultCallback<String>() {
    override fun onSuccess(model: String?) {
        EventBus.getDefault().post(EventBean("update_electronic_signature", true))
        activity.finish()
    }

    override fun onFail(code: Int, msg: String?) {
        ToastUtil.show(msg)
    }
}
