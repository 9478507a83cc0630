package com.tortaren.tok.followers.like.tikfollowers.tikfame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import app.util.device.CommonUtils

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.EnterDoorBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.FkMainActivity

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
        TikApp.initMaxAd { goNext() }
    }

    private fun goNext() {
        // a country under review gets the hashtag module
        val country = CommonUtils.getSimCountry()
        if (TikApp.config.checkts && !country.isNullOrEmpty() && TikApp.config.hitCountry(country)) {
            FkMainActivity.start(this)
            finish()
            return
        }
    }
}
