/*
 * Screen that toggles one personalization flag stored under PERSONALIZE_KEY in Preferences.
 * initView reads the flag into the switch and then attaches a listener that writes each later
 * change back to the same key.
 */
package com.welreno.medical.expert.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityPersonalizeSettingBinding
import unnamed.Preferences

/**
 * 描述　: 个性化设置
 */
class PersonalizeSettingActivity : BaseActivity(){
    private val binding by lazy { ActivityPersonalizeSettingBinding.inflate(layoutInflater) }

    companion object {
        const val PERSONALIZE_KEY = "personalize"
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalizeSettingActivity::class.java))
        }
    }

    override fun initView() {
        initTitle("个性化设置")
        // If nothing has been stored yet, the default is true, so the switch starts on.
        val personalize = Preferences.store().getBoolean(PERSONALIZE_KEY,true)
        binding.tbOpen.isChecked = personalize
        // The listener is attached after the initial state is set, so restoring the stored value
        // does not trigger a write.
        binding.tbOpen.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onPersonalizeChecked(buttonView, isChecked) }
    }

    private fun onPersonalizeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        Preferences.store().encode(PERSONALIZE_KEY,isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }
}
