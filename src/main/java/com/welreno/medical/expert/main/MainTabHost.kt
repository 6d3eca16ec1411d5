/*
 * Gives each tab an empty placeholder view and keeps the real page as a fragment in the container
 * passed to setup, tagged with the tab's tag. On every tab change, all known tab fragments are
 * hidden and the current one is shown, or added on its first visit, so fragments stay alive across
 * switches. setup must be called before addTab, because onTabChanged uses the manager set there.
 */
package com.welreno.medical.expert.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The bottom tab bar of activity_main, FragmentTabHost-like: it holds only android:id/tabcontent
 * in the layout and adds its own TabWidget; each tab's fragment is made once, in the container
 * given to setup (outside the bar), and shown while its tab is current.
 */
class MainTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {
    private val tabs = LinkedHashMap<String, Class<out Fragment>>()
    private lateinit var manager: FragmentManager
    private var containerId = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // TabHost.setup needs a child with android.R.id.tabs, so one is added at the bottom when
        // the layout lacks it.
        if (findViewById<View>(android.R.id.tabs) == null) {
            val tabWidget = TabWidget(context)
            tabWidget.id = android.R.id.tabs
            tabWidget.showDividers = TabWidget.SHOW_DIVIDER_NONE
            addView(tabWidget, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM))
        }
    }

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        this.manager = manager
        this.containerId = containerId
        setOnTabChangedListener(this)
    }

    fun addTab(spec: TabSpec, cls: Class<out Fragment>) {
        tabs[spec.tag] = cls
        addTab(spec.setContent { View(context) })
        // The first tab becomes current as it is added; its fragment is made here too, once.
        if (tabs.size == 1) onTabChanged(spec.tag)
    }

    override fun onTabChanged(tabId: String) {
        val ft = manager.beginTransaction()
        tabs.keys.mapNotNull { manager.findFragmentByTag(it) }.forEach { ft.hide(it) }
        val current = manager.findFragmentByTag(tabId)
        if (current == null) ft.add(containerId, tabs[tabId]!!, null, tabId) else ft.show(current)
        // commitNow applies the switch at once, so a lookup by tag right after the change finds
        // the fragment.
        ft.commitNow()
    }
}
