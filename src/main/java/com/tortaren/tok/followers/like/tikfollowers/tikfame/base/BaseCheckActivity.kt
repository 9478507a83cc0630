/*
 * A base activity that suppresses lifecycle work when the app was not entered through the splash
 * screen. The splash subclass (isSplash true) sets the application's mFromSplash flag in onCreate.
 * Any other activity created while that flag is false is sent through EnterDoor.start and returns
 * without calling onCallCreate. Each overridden lifecycle method forwards to a matching onCall
 * hook only while notFromSplash is false. Subclasses put their work in the open hooks onCallCreate
 * and onCallDestroy.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp

abstract class BaseCheckActivity : AppCompatActivity() {

    /**
     * Caches a true answer from notFromSplash, so once set it stays true for this activity
     * instance.
     */
    var mNotFromSplashCalled = false
    open fun isSplash() = false

    // True when the app was started without passing through the splash screen.
    open fun notFromSplash(): Boolean {
        if (mNotFromSplashCalled) return true
        // If the application is not a TikApp, the cast throws and the method answers true. The
        // activity is then treated as not coming from the splash.
        return runCatching {
            (!(BaseApplication.get() as TikApp).mFromSplash).also {
                if (it) mNotFromSplashCalled = true
            }
        }.getOrElse {
            it.printStackTrace()
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This check runs before super, so when it fails neither the framework nor the hook
        // receives the result.
        if (notFromSplash()) return
        super.onActivityResult(requestCode, resultCode, data)
        onCallActivityResult(requestCode, resultCode, data)
    }

    fun onCallActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onBackPressed() {
        // Back presses are ignored while the splash screen is showing.
        if (isSplash()) return
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (notFromSplash()) return
        onCallConfigurationChanged(newConfig)
    }

    fun onCallConfigurationChanged(newConfig: Configuration) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the application cannot be obtained as a TikApp, the entry flow restarts and
        // onCallCreate is skipped.
        val application = runCatching {
            BaseApplication.get() as TikApp
        }.getOrElse {
            it.printStackTrace()
            EnterDoor.start(this)
            return
        }
        // Only the splash sets the flag. For any other activity, a false flag triggers the
        // redirect, and the activity's own setup never runs.
        if (isSplash()) application.mFromSplash = true else if (notFromSplash()) {
            EnterDoor.start(this)
            return
        }
        onCallCreate(savedInstanceState)
    }

    open fun onCallCreate(savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        super.onDestroy()
        if (notFromSplash()) return
        onCallDestroy()
    }

    open fun onCallDestroy() {}

    override fun onPause() {
        super.onPause()
        if (notFromSplash()) return
        onCallPause()
    }

    fun onCallPause() {}

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (notFromSplash()) return
        onCallPostCreate(savedInstanceState)
    }

    fun onCallPostCreate(savedInstanceState: Bundle?) {}

    override fun onPostResume() {
        super.onPostResume()
        if (notFromSplash()) return
        onCallPostResume()
    }

    fun onCallPostResume() {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // As in onActivityResult, the check comes before super, so a failed check drops the
        // permission result entirely.
        if (notFromSplash()) return
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onCallRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onCallRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onResume() {
        super.onResume()
        if (notFromSplash()) return
        onCallResume()
    }

    fun onCallResume() {}

    override fun onStart() {
        super.onStart()
        if (notFromSplash()) return
        onCallStart()
    }

    fun onCallStart() {}

    override fun onStop() {
        super.onStop()
        if (notFromSplash()) return
        onCallStop()
    }

    fun onCallStop() {}
}
