/*
 * Shows the privacy-consent screen and reports the choice to the activity that started it for a
 * result. Two links open the use and privacy agreements in WebActivity. The agree button sets
 * RESULT_OK before finishing, while disagree finishes without setting a result, so the caller sees
 * the default canceled result.
 */
package com.welreno.medical.expert.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivitySecretBinding
import com.welreno.medical.expert.web.WebActivity

class SecretActivity : BaseActivity(){


    private val bindingDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySecretBinding.inflate(layoutInflater)
    }

    private fun getBinding() : ActivitySecretBinding = bindingDelegate

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // All four views share the activity as their listener and are told apart by id in
        // onClickSafe.
        getBinding().tvUseProtocol.setOnClickListener(this)
        getBinding().tvPrivacyProtocol.setOnClickListener(this)
        getBinding().tvDisagree.setOnClickListener(this)
        getBinding().btnAgree.setOnClickListener(this)
    }

    override fun onClickSafe(v: View?) {
        super.onClickSafe(v)
        when (v?.id) {
            R.id.tv_use_protocol -> {
                WebActivity.start(this, "https://h2.portal.example/help/400?")
            }
            R.id.tv_privacy_protocol -> {
                WebActivity.start(this, "https://h2.portal.example/help/401?")
            }
            R.id.btn_agree -> {
                // The result must be set before finish, or it would not reach the caller.
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.tv_disagree -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(getBinding(), false)
    }

    companion object{
        fun start(context: Activity, requestCode:Int){
            // Must be called from an Activity so the result comes back to that activity's
            // onActivityResult with the given requestCode.
            context.startActivityForResult(Intent(context, SecretActivity::class.java), requestCode)
        }
    }
}
