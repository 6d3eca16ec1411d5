/*
 * Loads the URL in the "url" extra into an X5 WebView inside a pull-to-refresh layout and exposes
 * a JsBridge to the page's JavaScript as the object "android". A pull reloads the page, the
 * spinner stops when the page finishes loading, and load-more is off. openUrl and
 * isPullDownRefresh post their view work to the UI thread.
 */
package com.welreno.medical.expert.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityX5WebBinding
import unnamed.JsBridge

/**
 * H5 页面（腾讯 X5 内核），页面通过 JsBridge 调用原生功能
 */
class X5WebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, X5WebActivity::class.java).putExtra("url", url))
        }

        /** 在当前页面打开另一个地址（JsBridge 在非主线程调用） */
        fun openUrl(activity: X5WebActivity, url: String?) {
            url ?: return
            activity.runOnUiThread { activity.binding.webView.loadUrl(url) }
        }
    }

    val binding by lazy { ActivityX5WebBinding.inflate(layoutInflater) }

    /** 下拉刷新开关，H5 通过 down_refresh 设置 */
    var isPullDownRefresh = true
        set(value) {
            field = value
            // The flag is stored at once but applied to the refresh layout on the UI thread, so it
            // can be set from any thread.
            runOnUiThread { binding.refresh.setEnableRefresh(value) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }

    override fun initView() {
        initTitle("")
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener { binding.webView.reload() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.addJavascriptInterface(JsBridge(this), "android")
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Ends the spinner after the first load and after every reload.
                binding.refresh.finishRefresh()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pb.progress = newProgress
                binding.pb.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                mBaseBinding.titleBar.tvTitle.text = title
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("url"))
    }

    /** 先回退网页历史，没有历史再关闭页面 */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases the WebView before the activity goes; it must not be used after this.
        binding.webView.destroy()
        super.onDestroy()
    }
}
