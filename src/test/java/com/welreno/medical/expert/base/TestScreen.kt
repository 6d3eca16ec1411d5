package com.welreno.medical.expert.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** A test-only screen built on BaseActivity.init with the title "Settings". */
class TestScreen : BaseActivity() {
    var safeClicks = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(ViewBinding { TextView(this) })
    }

    override fun initView() {
        initTitle("Settings")
    }

    override fun onClickSafe(v: View?) {
        safeClicks++
    }
}
