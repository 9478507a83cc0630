/*
 * Shows the more tab's profile card (avatar, username, star balance, follower count and like
 * count) from UserStore, and offers task status, account switching, feedback and login. Filling
 * waits until lazyInit and runs again on EventBus events: CloseEvent refreshes the whole card, and
 * DismissedEvent refreshes only the balance. Row clicks arrive through MoreTabClickListener, which
 * is wired in onViewCreated. Each fill method returns when the binding is null, so an event that
 * arrives without a view changes nothing. Logging out clears the stored session and then opens the
 * login screen.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import app.analytics.Analytics
import app.binding.CloseEvent
import app.binding.DismissedEvent
import app.ui.dialog.ActionCallbackAdapter
import app.util.NumberFormatter
import app.util.UserStore
import app.util.device.CommonUtils
import app.view.binding.helper.KeyBuilder
import com.safedk.android.utils.Logger
import com.bumptech.glide.Glide
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.MainTabMoreBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks.TaskStatusActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTabMoreFragment : LazyLoadFragment<MainTabMoreBinding>() {
    /**
     * Logged-out users see the formatted value of 0 instead of the last stored user's count. The
     * early return on a null binding makes calls from event handlers harmless when no view exists.
     */
    private fun fillFollowers() {
        val binding = mBinding ?: return
        if (UserStore.isLoggedIn()) {
            val userInfo = UserStore.getUserData()
            binding.followersTv.text = NumberFormatter.formatCompact(userInfo.fans)
        } else {
            binding.followersTv.text = NumberFormatter.formatCompact(0)
        }
    }

    /**
     * Follows the same pattern as fillFollowers but reads the user's heart count. When logged out
     * it shows a formatted 0.
     */
    private fun fillLikes() {
        val binding = mBinding ?: return
        if (UserStore.isLoggedIn()) {
            val userInfo = UserStore.getUserData()
            binding.likesTv.text = NumberFormatter.formatCompact(userInfo.heart)
        } else {
            binding.likesTv.text = NumberFormatter.formatCompact(0)
        }
    }

    /**
     * Shows the stored balance whatever the login state. logout sets the balance to 0, so after
     * logging out this shows 0.
     */
    private fun fillStars() {
        val binding = mBinding ?: return
        val balance = UserStore.getBalance()
        binding.starsTv.text = NumberFormatter.formatCompact(balance)
    }

    /**
     * Refreshes the avatar, username and switch-account row, then all three counters. lazyInit and
     * each CloseEvent both go through here. The switch-account row is shown only for a logged-in
     * user.
     */
    private fun fillUserInfo() {
        val binding = mBinding ?: return
        if (UserStore.isLoggedIn()) {
            binding.switchAccount.visibility = View.VISIBLE
            val userInfo = UserStore.getUserData()
            Glide.with(this)
                .load(userInfo.coverUrl()).transform()
                .into(
                    binding.headIv
                )
            val uniqueId = UserStore.takeUniqueId()
            binding.usernameTv.text = getString(R.string.more_user_info, uniqueId)
        } else {
            binding.usernameTv.text = ""
            binding.headIv.setImageResource(R.drawable.icon_no_head)
            KeyBuilder.applyVisibility("", binding.switchAccount, View.GONE)
        }
        fillStars()
        fillFollowers()
        fillLikes()
    }

    /**
     * Clears the user, balance, unique id and agreement flag before navigating, so the login
     * screen starts from an empty store. With forceLogin, the login screen gets KEY_FORCE and
     * CLEAR_TASK plus NEW_TASK, which removes the existing task's activities so Back cannot return
     * here. Otherwise LoginActivity.launch opens it with false.
     */
    private fun logout() {
        UserStore.setUser(null)
        UserStore.setBalance(0)
        UserStore.setUniqueId(null)
        UserStore.setAgreed(false)
        if (TikApp.config.forceLogin) {
            val context: Context = requireContext()
            StringDecoder.decode("")
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(LoginActivity.KEY_FORCE, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivityLogged(context, intent)
        } else {
            val context = requireContext()
            LoginActivity.launch(context, false)
        }
    }

    /**
     * Guests are sent to login, and nothing is logged for them. The analytics event is logged only
     * after the task status screen has been started.
     */
    fun onAllTaskClick() {
        if (!UserStore.isLoggedIn()) {
            val context = requireContext()
            LoginActivity.launch(context, false)
            return
        }
        TaskStatusActivity.start(requireContext())
        Analytics.logEvent(StringDecoder.decode(""))
    }

    fun onReportProblemClick() {
        CommonUtils.sendFeedbackEmail(activity, null)
    }

    /**
     * Builds a confirmation dialog whose negative label includes the current unique id. logout
     * runs from the callback's onStart, and in this file that callback is the only caller of
     * logout.
     */
    fun onSwitchAccountClick() {
        val builder = TwoButtonDialog.builder()
        builder.setTitleResource(R.string.more_switch)
        builder.setContentResource(R.string.switch_content)
        builder.setPositiveResource(R.string.switch_positive)
        builder.arguments.putString(TwoButtonDialog.KEY_NEGATIVE, getString(R.string.switch_negative, UserStore.takeUniqueId()))
        builder.dialog.setCallback(object : ActionCallbackAdapter() {
            override fun onStart() {
                logout()
            }
        })
        // Using the child fragment manager shows the dialog under this fragment rather than under
        // the activity.
        val manager = childFragmentManager
        builder.show(manager)
        Analytics.logEvent(StringDecoder.decode(""))
    }

    /**
     * A logged-in user's tap on the profile card does nothing. Only guests are sent to login.
     */
    fun onUserInfoClick() {
        if (UserStore.isLoggedIn()) {
            return
        }
        val context = requireContext()
        LoginActivity.launch(context, false)
    }

    /**
     * The indices must match the branches in MoreTabClickListener: 0 is all tasks, 1 is switch
     * account, 2 is report problem, 3 is the profile card. The !! throws if mBinding is not yet
     * set when onViewCreated runs.
     */
    private fun setListener() {
        val binding = mBinding!!
        binding.allTask.setOnClickListener(MoreTabClickListener(0, this))
        binding.switchAccount.setOnClickListener(MoreTabClickListener(1, this))
        binding.reportProblem.setOnClickListener(MoreTabClickListener(2, this))
        binding.profileCl.setOnClickListener(MoreTabClickListener(3, this))
    }

    /**
     * The first fill of the card happens here, not in onViewCreated.
     */
    override fun lazyInit() {
        super.lazyInit()
        fillUserInfo()
    }

    /**
     * A DismissedEvent refreshes only the balance, leaving the avatar and the other counts alone.
     * Main-thread delivery is needed because the method writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoinsChanged(event: DismissedEvent?) {
        fillStars()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: CloseEvent?) {
        fillUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StringDecoder.decode("")
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * Passes false for attachToParent, so the returned root is not added to the container at this
     * point.
     */
    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabMoreBinding {
        StringDecoder.decode("")
        return MainTabMoreBinding.inflate(inflater, container, false)
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored.
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
