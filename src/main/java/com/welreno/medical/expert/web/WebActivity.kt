/*
 * Plain WebView screen for the URL in the "url" extra, with JavaScript on. The page title fills
 * the title bar, and the progress bar hides once loading reaches 100. Back steps through the page
 * history before closing.
 */
package com.welreno.medical.expert.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.databinding.ActivityWebBinding

/**
 * 普通 WebView 页面（用户协议、隐私政策）
 */
class WebActivity : BaseActivity() {

    companion object {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", url))
        }
    }

    private val binding by lazy { ActivityWebBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(binding)
    }

    override fun initView() {
        initTitle("")
        binding.webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps followed links inside this WebView rather than handing
        // them to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.pb.progress = newProgress
                binding.pb.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                mBaseBinding.titleBar.tvTitle.text = title
            }
        }
        // Start this screen through start; without the "url" extra, the non-null assertion throws.
        binding.webView.loadUrl(intent.getStringExtra("url")!!)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }
}
