package com.tortaren.tok.followers.like.tikfollowers.tikfame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.feed.tasks.TaskApi
import app.network.callback.ResultCallback
import app.referrer.InstallReferrerListener
import app.text.StringDecoder
import app.ui.dialog.ActionCallbackAdapter
import app.util.ActionClickCallback
import app.util.UserStore
import app.util.device.CommonUtils
import com.blankj.utilcode.util.AppUtils

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.EnterDoorBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.FkMainActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UpDialog
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UseGuideActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivity

/**
 * Splash and launcher: every screen started without passing here is sent back to it.
 */
class EnterDoor : BaseOneBindingActivity<EnterDoorBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EnterDoor::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun isSplash() = true

    override fun fullContentBinding(inflater: LayoutInflater, parent: ViewGroup?): EnterDoorBinding {
        return EnterDoorBinding.inflate(inflater, parent, false)
    }

    private val mApi = TaskApi()

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        InstallReferrerListener.start(this)
        TikApp.initMaxAd { loadConfig() }
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        mApi.disposables.dispose()
    }

    /** The config, then the price list; when the backend can't be reached the text offers a retry. */
    private fun loadConfig() {
        val binding = mBinding!!
        binding.loadingTv.setText(R.string.loading)
        binding.loadingTv.setOnClickListener(null)
        binding.cpb.progress = 0f
        mApi.fetchConfig(object : ResultCallback<ConfigBean> {
            override fun onSuccess(value: ConfigBean) {
                TikApp.config = value
                binding.cpb.progress = 50f
                loadPrices()
            }

            override fun onFinish() = showRetry()
        })
    }

    private fun loadPrices() {
        mApi.fetchPrices(UserStore.getUserId(), object : ResultCallback<GetPriceBean> {
            override fun onSuccess(value: GetPriceBean) {
                UserStore.setPriceInfo(value)
                mBinding!!.cpb.progress = 100f
                goNext()
            }

            override fun onFinish() = showRetry()
        })
    }

    private fun showRetry() {
        val binding = mBinding!!
        binding.loadingTv.setText(R.string.msg_server_error)
        binding.loadingTv.setOnClickListener { loadConfig() }
    }

    private fun goNext() {
        // a country under review gets the hashtag module
        val country = CommonUtils.getSimCountry()
        if (TikApp.config.checkts && !country.isNullOrEmpty() && TikApp.config.hitCountry(country)) {
            FkMainActivity.start(this)
            finish()
            return
        }
        val config = TikApp.config
        if (config.uv > AppUtils.getAppVersionCode()) {
            val dialog = UpDialog.newInstance(config.title, config.tips, config.isforce)
            dialog.setBtnClick(ActionClickCallback(object : ActionCallbackAdapter() {
                override fun onStart() {
                    route()
                }
            }))
            dialog.show(supportFragmentManager)
            return
        }
        route()
    }

    private fun route() {
        if (!UserStore.isLoggedIn() && TikApp.config.forceLogin) {
            LoginActivity.launch(this, true)
            finish()
            return
        }
        if (UserStore.prefs.getBoolean(StringDecoder.decode("hg1"), true)) {
            startActivity(Intent(this, UseGuideActivity::class.java))
        } else {
            HomeActivity.start(this)
        }
        finish()
    }
}
