/*
 * Hosts three bottom tabs in MainTabHost and reacts to launch intents and EventBus events.
 * handleIntent runs on first create and again for each new intent, so a push can switch tab or
 * open a page while the screen already exists. Events drive the Messages unread badge and the Home
 * data reload.
 */
package com.welreno.medical.expert.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityMainBinding
import com.welreno.medical.expert.databinding.ItemMainTabBinding
import com.welreno.medical.expert.model.EventBean
import com.welreno.medical.expert.web.X5WebActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.gone
import unnamed.visible

/**
 * The main screen: Home, Messages and Me tabs. The "bundle" extra's "tab" (1 Home, 2 Messages,
 * 3 Me) picks the tab and a data URL (from a push) opens in the web page.
 */
class MainActivity : BaseActivity() {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private lateinit var msgTab: ItemMainTabBinding

    companion object launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mClassType = CLASS_MAIN
        init(binding, false)
        registerEventBus()
        handleIntent(intent)
    }

    override fun initView() {
        // setup must run before any addTab, because MainTabHost creates fragments with the manager
        // and container passed here.
        binding.tabHost.setup(this, supportFragmentManager, R.id.v_main_body)
        addTab("home", "工作台", R.mipmap.ic_home_workbench_inquiry_management, HomeFragment::class.java)
        // Kept so that onEvent can update this tab's unread badge.
        msgTab = addTab("message", "消息", R.drawable.ic_system_msg, MessageFragment::class.java)
        addTab("me", "我的", R.mipmap.ic_default_user, MeFragment::class.java)
    }

    private fun addTab(tag: String, title: String, icon: Int, cls: Class<out Fragment>): ItemMainTabBinding {
        val tab = ItemMainTabBinding.inflate(layoutInflater)
        tab.tvTab.text = title
        tab.ivTab.setImageResource(icon)
        tab.tvPoint.gone()
        tab.root.setOnClickListener { binding.tabHost.setCurrentTabByTag(tag) }
        binding.tabHost.addTab(binding.tabHost.newTabSpec(tag).setIndicator(tab.root), cls)
        return tab
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the last intent delivered.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // The "tab" value is one-based. A missing key gives 1, which is Home at index 0, and 3
        // gives index 2, which is Me. Nothing changes when the "bundle" extra is absent.
        intent.getBundleExtra("bundle")?.let { binding.tabHost.currentTab = it.getInt("tab", 1) - 1 }
        val url = intent.dataString
        if (!TextUtils.isEmpty(url)) {
            X5WebActivity.start(this, url!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBean: EventBean) {
        // The Home reload in the second branch finds its fragment by the tag "home", which
        // MainTabHost gives to each tab's fragment. If that fragment does not exist yet, nothing
        // happens.
        if (TextUtils.equals(eventBean.type, "update_msg_read")) {
            val count = eventBean.value as Int
            // A count of 150 shows "99+" and 7 shows "7". Zero or less hides the badge.
            msgTab.tvPoint.text = if (count > 99) "99+" else count.toString()
            if (count > 0) msgTab.tvPoint.visible() else msgTab.tvPoint.gone()
        } else if (TextUtils.equals(eventBean.type, "update_electronic_signature")) {
            (supportFragmentManager.findFragmentByTag("home") as? HomeFragment)?.loadData()
        }
    }
}
