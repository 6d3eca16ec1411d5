/*
 * Screen for message notification settings. initView reads the system notification permission and
 * the locally stored ring and vibrate flags, and wires the switches. loadData asks the server for
 * the visitor-reminder flag. Ring and vibrate changes are written straight to IMConfigUtils. A
 * visitor-reminder change is sent to the server as 1 or 0 together with the doctor id. The status
 * text opens the system notification settings, where the user can grant the permission that the
 * ring and vibrate switches depend on.
 */
package com.welreno.medical.expert.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityNotificationsSettingBinding
import com.welreno.medical.expert.im.util.IMConfigUtils
import com.welreno.medical.expert.model.DoctorSwitchSettingInfoBean
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.LifecycleTransformer
import unnamed.UserSession
import unnamed.NotificationHelper
import unnamed.ResultCallback

/**
 * @desc :消息通知设置页面
 */
class MsgNotifySetActivity : BaseActivity() {
    private val binding by lazy { ActivityNotificationsSettingBinding.inflate(layoutInflater) }

    companion object {
        const val POST_NOTIFICATION_OP = "OP_POST_NOTIFICATION"
        const val CHECK_OP_NO_THROW_NAME = "checkOpNoThrow"

        fun start(context: Context) {
            context.startActivity(Intent(context, MsgNotifySetActivity::class.java))
        }
    }

    override fun initView() {
        initTitle("消息通知")
        // With notifications enabled the switches mirror the stored ring and vibrate values. With
        // them disabled both switches are forced off and made unclickable, so they cannot be
        // toggled until the permission is granted.
        if (NotificationHelper.isNotificationEnabled(this)) {
            binding.tvIsOpen.text = "已开启"
            binding.tbVoice.isChecked = IMConfigUtils.ring
            binding.tbShake.isChecked = IMConfigUtils.vibrate
        } else {
            binding.tvIsOpen.text = "未开启"
            binding.tbVoice.isChecked = false
            binding.tbVoice.isClickable = false
            binding.tbShake.isChecked = false
            binding.tbShake.isClickable = false
        }
        // The listeners are attached only after the initial checked states are set. This keeps the
        // restore, and the forced false when notifications are off, from being written back into
        // IMConfigUtils.
        binding.tbVoice.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onRingChecked(buttonView, isChecked) }
        binding.tbShake.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onVibrateChecked(buttonView, isChecked)}
        binding.tbMsgDetail.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onSoundRemindChecked(buttonView, isChecked) }
        binding.tbViewNotify.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onVisitorRemindChecked(this, buttonView, isChecked)}
        binding.tvIsOpen.setOnClickListener { view -> onOpenSettingsClicked(this, view) }
    }

    override fun loadData() {
        loadRemindSetting()
    }

    private fun onSoundRemindChecked(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * The activity instance is passed in explicitly and the call is forwarded to
     * updateVisitorRemind.
     */
    private fun onVisitorRemindChecked(activity: MsgNotifySetActivity, buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateVisitorRemind(isChecked)
    }

    private fun onVibrateChecked(buttonView: CompoundButton, isChecked: Boolean) {
        IMConfigUtils.vibrate = isChecked
    }

    private fun onRingChecked(buttonView: CompoundButton, isChecked: Boolean) {
        IMConfigUtils.ring = isChecked
    }

    private fun onOpenSettingsClicked(activity: MsgNotifySetActivity, view: View) {
        NotificationHelper.openNotificationSetting(activity)
    }

    /**
     * The server expects an integer flag rather than a boolean, so true becomes 1 and false
     * becomes 0. Both callbacks are empty, so the switch keeps whatever state the user set,
     * whatever the server answers.
     */
    private fun updateVisitorRemind(remind: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["isVisitorRemind"] = if (remind) 1 else 0
        params["doctorId"] = UserSession.getDoctorId()
        ApiClient.createServiceWithBaseUrl<ApiService>(ApiService::class.java, ApiClient.legacyApiUrl).updateSwitchSetting(params).compose(LifecycleTransformer(this)).subscribe(object : ResultCallback<String>() {
            override fun onSuccess(data: String?) {}
            override fun onFail(code: Int, errorMsg: String?) {}
        })
    }

    /**
     * The request is bound to this activity through LifecycleTransformer. Only the
     * visitor-reminder switch is driven by the server; ring and vibrate come from local storage.
     */
    private fun loadRemindSetting() {
        ApiClient.createServiceWithBaseUrl<ApiService>(ApiService::class.java, ApiClient.legacyApiUrl).getSwitchSetting(UserSession.getDoctorId()).compose(LifecycleTransformer(this)).subscribe(object : ResultCallback<DoctorSwitchSettingInfoBean>() {
            override fun onSuccess(info: DoctorSwitchSettingInfoBean?) {
                info?.run {
                    // Only an exact 1 checks the switch. Any other value, for example 0, leaves it
                    // unchecked. A null response leaves the switch as it was.
                    binding.tbViewNotify.isChecked = this.isVisitorRemind == 1
                }
            }

            override fun onFail(code: Int, errorMsg: String?) {}
        })
    }

    /**
     * init receives the lazily inflated binding, which is created on this first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }
}
