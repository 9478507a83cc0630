package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient

import app.binding.MessageEvent
import app.text.StringDecoder
import app.webview.AppChromeClient

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ReCaptchaPageBinding

import org.greenrobot.eventbus.EventBus

/**
 * Shows the verification page TikTok asked for; when the user leaves it, the request
 * that was stopped (tagged by its owner) is tried again.
 */
class ReCaptchaForTTPage : BaseOneBindingActivity<ReCaptchaPageBinding>() {

    companion object {
        private val KEY_TAG = StringDecoder.decode("Rt")
        private val KEY_URL = StringDecoder.decode("Ru")

        @JvmStatic
        fun launch(context: Context, tag: String, url: String?) {
            val intent = Intent(context, ReCaptchaForTTPage::class.java)
            intent.putExtra(KEY_TAG, tag)
            intent.putExtra(KEY_URL, url)
            dealStarter(context, intent)
            context.startActivity(intent)
        }
    }

    override fun fitsContentBinding(inflater: LayoutInflater, parent: ViewGroup?): ReCaptchaPageBinding {
        return ReCaptchaPageBinding.inflate(inflater, parent, false)
    }

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        val webView = mBinding!!.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = AppChromeClient()
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        val tag = intent.getStringExtra(KEY_TAG) ?: return
        EventBus.getDefault().post(MessageEvent(tag, intent.getStringExtra(KEY_URL) ?: ""))
    }
}
