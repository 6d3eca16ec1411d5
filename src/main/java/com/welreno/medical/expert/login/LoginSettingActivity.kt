/*
 * Shows a titled settings screen whose single row opens PersonalizeSettingActivity.
 */
package com.welreno.medical.expert.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityLoginSettingBinding
import com.welreno.medical.expert.set.PersonalizeSettingActivity

class LoginSettingActivity : BaseActivity() {
    private val binding: ActivityLoginSettingBinding by lazy {
        ActivityLoginSettingBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun initView() {
        initTitle("个性化推荐设置")
        // The row's click goes to onClickSafe, which dispatches on its view id.
        binding.clRecommendSettings.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            // Nothing here finishes this screen, so it stays open beneath the settings screen it
            // opens.
            R.id.cl_recommend_settings -> PersonalizeSettingActivity.start(this)
        }
    }
}
