package com.welreno.medical.expert.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TabWidget
import androidx.fragment.app.FragmentTabHost

/**
 * The bottom tab bar of activity_main: a FragmentTabHost that holds only android:id/tabcontent in
 * the layout and adds its own TabWidget; the tabs' fragments go to the container given to setup.
 */
class MainTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FragmentTabHost(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (findViewById<View>(android.R.id.tabs) == null) {
            val tabs = TabWidget(context)
            tabs.id = android.R.id.tabs
            tabs.showDividers = TabWidget.SHOW_DIVIDER_NONE
            addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM))
        }
    }
}
