package com.tortaren.tok.followers.like.tikfollowers.tikfame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.text.StringDecoder
import app.ui.dialog.ActionCallbackAdapter
import app.util.ActionClickCallback
import app.util.UserStore
import com.blankj.utilcode.util.AppUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.EnterDoorBinding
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

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        mBinding!!.cpb.indeterminateMode = true
        TikApp.initMaxAd { goNext() }
    }

    private fun goNext() {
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
        if (!UserStore.isLoggedIn()) {
            LoginActivity.launch(this, true)
        } else if (UserStore.prefs.getBoolean(StringDecoder.decode("hg1"), true)) {
            startActivity(Intent(this, UseGuideActivity::class.java))
        } else {
            HomeActivity.start(this)
        }
        finish()
    }
}
