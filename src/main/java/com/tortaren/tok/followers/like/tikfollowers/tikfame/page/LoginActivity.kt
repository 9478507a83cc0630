package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.login.LoginFormHandler
import app.text.StringDecoder
import app.ui.toast.helper.ToastUtil
import app.util.device.CommonUtils

import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.LoginActivityBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.FkMainActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData

/**
 * Log in with a TikTok username. Started forced from the splash or after a log out
 * (the app goes on through the splash when done), else from a screen that needs a user (it returns there).
 */
class LoginActivity : BaseOneBindingActivity<LoginActivityBinding>() {

    companion object {
        @JvmField
        val KEY_FORCE = StringDecoder.decode("Lf")

        @JvmStatic
        fun launch(context: Context, force: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_FORCE, force)
            dealStarter(context, intent)
            context.startActivity(intent)
        }
    }

    private var mForce = false
    private var mFormHandler: LoginFormHandler? = null

    /** The form's callback; a user it intercepts is not posted to the backend. */
    open inner class FormCallback : LoginFormHandler.LoginCallbackAdapter() {
        override fun onStart() {
            mBinding!!.notNicknameTv.visibility = View.GONE
            showLoading()
        }

        override fun onPreLogin() {
            hideLoading()
        }

        override fun onFinish() {
            mBinding!!.notNicknameTv.visibility = View.VISIBLE
        }

        override fun onRetry() {
            if (mForce) EnterDoor.start(this@LoginActivity)
            finish()
        }

        // the backend didn't take the login
        override fun onCancel() {
            ToastUtil.show(R.string.msg_server_error)
        }

        // the review user goes to the hashtag module, without a backend login
        open fun onGetUserData(userData: UserData): Boolean {
            if (userData.uniqueId != TikApp.config.testUser) return false
            CommonUtils.userData = userData
            FkMainActivity.start(this@LoginActivity)
            finish()
            return true
        }
    }

    override fun fitsContentBinding(inflater: LayoutInflater, parent: ViewGroup?): LoginActivityBinding {
        return LoginActivityBinding.inflate(inflater, parent, false)
    }

    override fun onCallCreate(savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        mForce = intent.getBooleanExtra(KEY_FORCE, false)
        val binding = mBinding!!
        binding.notNicknameTv.visibility = View.GONE
        binding.loginLaterBtn.visibility = if (mForce) View.GONE else View.VISIBLE
        binding.loginLaterBtn.setOnClickListener { finish() }
        mFormHandler = LoginFormHandler(binding.enterNameEt).also {
            it.loginListener = FormCallback()
            binding.enterTtUNameContinueTv.setOnClickListener { _ -> it.submit() }
        }
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        mFormHandler?.release()
    }
}
