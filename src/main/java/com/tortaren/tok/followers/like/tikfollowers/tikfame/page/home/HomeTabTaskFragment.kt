/*
 * Shows one follow task at a time from a feed fetched for the logged-in user, and runs the round
 * trip for each task. Follow asks feedManager.openTask to read the target, onTaskDone opens its
 * URL and sets opened, and onResume then starts feedManager.checkTask. The FeedListener callbacks
 * of that check report the result, credit coins and move on. The tasks queue and the shown task
 * are shared by loading, skipping and every callback, and nextTask is the only place that sets the
 * next task. EventBus events refresh the balance, reload after a log-in and rerun whatever a
 * solved captcha interrupted.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CloseEvent
import app.binding.DismissedEvent
import app.binding.MessageEvent
import app.feed.tasks.DownloadTask
import app.feed.tasks.TaskApi
import app.feed.tasks.TaskFeedManager
import app.network.callback.ResultCallback
import app.util.DailyTaskLimit
import app.util.NumberFormatter
import app.util.UserStore
import app.util.device.CommonUtils
import com.bumptech.glide.Glide
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.InnerAdBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TabGetStarsBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.ReCaptchaForTTPage
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UseGuideActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home tab 0: earn stars by following.
 */
class HomeTabTaskFragment : LazyLoadFragment<TabGetStarsBinding>(), TaskFeedManager.FeedListener, TaskFeedManager.TaskCallback {

    /**
     * Its disposables are disposed in onDestroy, which ends any request still running.
     */
    val api = TaskApi()
    // the prefetch fills the feed's covers: the task on screen shows its cover when it comes
    val feedManager = object : TaskFeedManager() {
        // Covers arrive for every task in the batch. Only the one whose name matches the shown
        // task's id is put on screen, and nothing is drawn once the view is gone.
        override fun downloadCover(cover: DownloadTask) {
            super.downloadCover(cover)
            if (cover.name == task?.id) mBinding?.let {
                Glide.with(this@HomeTabTaskFragment).load(cover.url).placeholder(R.drawable.icon_placeholder).into(it.userCoverIv)
            }
        }
    }
    /**
     * Queue of tasks not yet shown: loadTasks refills it and nextTask takes from the front.
     */
    val tasks = ArrayList<TaskFeedApiBean.TaskItem>()
    /**
     * Null while nothing is shown; onUserInfoChanged and onSkipClick rely on that.
     */
    var task: TaskFeedApiBean.TaskItem? = null
    // a task opened in TikTok waits for the check when the user is back
    var opened = false
    /**
     * True from onCheckStart until the check's outcome arrives, so a solved captcha reruns the
     * check instead of starting a new follow.
     */
    var checking = false
    /**
     * Fixed per instance, so captchaEvent reacts only to captchas that this fragment launched.
     */
    val captchaTag = toString()

    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabGetStarsBinding {
        return TabGetStarsBinding.inflate(inflater, container, false)
    }

    override fun lazyInit() {
        startEventBus()
        val binding = mBinding!!
        // Each view's position is the number TaskTabClickListener receives, so reordering this
        // array changes which action a view triggers.
        val views = arrayOf(binding.failLayout, binding.userCoverIv, binding.helpTv, binding.starTv, binding.skipBtn, binding.followBtn)
        for (i in views.indices) views[i].setOnClickListener(TaskTabClickListener(i, this))
        // Called directly to fill in the balance at once; the event's contents are not read.
        showBalance(DismissedEvent())
        if (TikApp.config.hasAd()) TikApp.config.randomAd().let { ad ->
            val adBinding = InnerAdBinding.inflate(layoutInflater, binding.adContainerFl, true)
            adBinding.adTitleTv.text = ad.title
            adBinding.adDescTv.text = ad.desc
            Glide.with(this).load(ad.iconurl).into(adBinding.adIconIv)
            adBinding.root.setOnClickListener(AdItemClickListener(ad))
            adBinding.adCallToActionBtn.setOnClickListener(AdItemClickListener(ad))
        }
        loadTasks()
    }

    override fun onResume() {
        super.onResume()
        if (opened) {
            // Cleared before checking, so the check runs once per trip out of the app, not on
            // every resume.
            opened = false
            feedManager.checkTask(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks below use mBinding?. because the view can be gone before a response comes
        // back.
        api.disposables.dispose()
        feedManager.disposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBalance(event: DismissedEvent) {
        mBinding?.starTv?.text = NumberFormatter.formatCompact(UserStore.getBalance())
    }

    // a log-in (from Follow or retry) loads the tasks the retry panel stood for
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: CloseEvent) {
        // Reloads only while no task is shown and the retry panel is up; a log-in with a task on
        // screen changes nothing.
        if (task == null && mBinding?.failLayout?.visibility == View.VISIBLE) loadTasks()
    }

    // the captcha was solved: what it stopped runs again
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun captchaEvent(event: MessageEvent) {
        // A captcha launched by another instance carries another tag and is ignored.
        if (captchaTag != event.message) return
        // A captcha that interrupted a check reruns the check; one that interrupted Follow retries
        // the follow.
        if (checking) feedManager.checkTask(this) else onFollowClick()
    }

    // a logged-out user gets no tasks: retry and Follow send to the login
    fun loadTasks() {
        if (!UserStore.isLoggedIn()) return
        // Hidden before the request; onFinish shows it again if the load fails.
        mBinding!!.failLayout.visibility = View.GONE
        // No request is made once the daily limit is used up.
        if (DailyTaskLimit.getDailyLimit() <= 0) {
            showEnd()
            return
        }
        api.fetchTaskFeed(UserStore.getUserData().userId, object : ResultCallback<TaskFeedApiBean> {
            override fun onSuccess(result: TaskFeedApiBean) {
                // A non-ok answer is handled like a failure and brings the retry panel back.
                if (!result.isOk) {
                    onFinish()
                    return
                }
                tasks.clear()
                result.tasks?.let { tasks.addAll(it) }
                // processBatch gets a copy, so nextTask's removals from tasks don't change the
                // batch being prefetched.
                feedManager.processBatch(ArrayList(tasks), 0)
                nextTask()
            }

            override fun onFinish() {
                mBinding?.failLayout?.visibility = View.VISIBLE
            }
        })
    }

    fun nextTask() {
        val binding = mBinding ?: return
        binding.warningTv.visibility = View.GONE
        // Only expired tasks at the front are dropped here; a later expired task is checked when
        // it reaches the front.
        while (tasks.isNotEmpty() && tasks[0].expired) tasks.removeAt(0)
        if (tasks.isEmpty() || DailyTaskLimit.getDailyLimit() <= 0) {
            task = null
            showEnd()
            // The dialog with the buy option appears only when the tasks ran out while the limit
            // still allows more, not when the limit itself was reached.
            if (DailyTaskLimit.getDailyLimit() > 0) {
                val dialog = NoTaskDialog()
                dialog.setGoToBuy(TaskGoToBuyListener())
                dialog.show(childFragmentManager)
            }
            return
        }
        // Removed from the queue, so a task once shown does not come back in this batch.
        val next = tasks.removeAt(0)
        task = next
        binding.skipBtn.visibility = View.VISIBLE
        binding.followBtn.visibility = View.VISIBLE
        // Follow and a running check leave the button disabled; showing a new task enables it
        // again.
        binding.followBtn.isEnabled = true
        binding.titleTv.text = next.username
        binding.followBtn.text = getString(R.string.follow) + " " + getString(R.string.com_str_coin_num, next.coins.toString())
        // Loaded from the URL at once; the prefetch's downloadCover may load it again when its
        // copy arrives.
        Glide.with(this).load(next.cover_url).placeholder(R.drawable.icon_placeholder).into(binding.userCoverIv)
    }

    fun showEnd() {
        mBinding?.let {
            it.titleTv.setText(R.string.no_tasks)
            it.skipBtn.visibility = View.GONE
            it.followBtn.visibility = View.GONE
        }
    }

    fun onRetryClick() {
        if (UserStore.isLoggedIn()) loadTasks() else LoginActivity.launch(requireContext(), false)
    }

    fun onCoverClick() {
        onFollowClick()
    }

    fun onHelpClick() {
        startActivity(Intent(requireContext(), UseGuideActivity::class.java).putExtra(UseGuideActivity.KEY_FROM_MAIN, true))
    }

    fun onStarClick() {
        HomeActivity.postTabSelect(1)
    }

    fun onSkipClick() {
        val skipped = task ?: return
        // The skip is reported with no result and nothing waits for the answer, so the next task
        // shows at once.
        api.reportTask(UserStore.getUserData().userId, skipped.id, null, object : ResultCallback<EmptyApiBean> {
            override fun onSuccess(result: EmptyApiBean) {}
            override fun onFinish() {}
        })
        nextTask()
    }

    fun onFollowClick() {
        // Without a log-in, Follow only opens the login screen.
        if (!UserStore.isLoggedIn()) return LoginActivity.launch(requireContext(), false)
        val current = task ?: return
        checking = false
        // Stays disabled until onTaskDone, onError or onCaptcha answers, so one tap starts one
        // open.
        mBinding!!.followBtn.isEnabled = false
        feedManager.openTask(current, this)
    }

    // TaskCallback: the target was read (or is gone)
    override fun onTaskDone(success: Boolean, url: String) {
        mBinding?.followBtn?.isEnabled = true
        // Set before leaving the app so that onResume starts the check on return; success is not
        // looked at.
        opened = true
        CommonUtils.openUrl(requireContext(), url)
    }

    override fun onTaskResult(taskItem: TaskFeedApiBean.TaskItem, result: String) {
        // Reported without waiting for the answer, then the next task is shown.
        api.reportTask(UserStore.getUserData().userId, taskItem.id, result, object : ResultCallback<EmptyApiBean> {
            override fun onSuccess(result: EmptyApiBean) {}
            override fun onFinish() {}
        })
        nextTask()
    }

    override fun onError() {
        mBinding?.followBtn?.isEnabled = true
    }

    override fun onCaptcha(captchaUrl: String) {
        mBinding?.followBtn?.isEnabled = true
        // This tag comes back in the MessageEvent that captchaEvent receives once the captcha is
        // solved.
        ReCaptchaForTTPage.launch(requireContext(), captchaTag, captchaUrl)
    }

    // FeedListener: the check on return
    override fun onCheckStart() {
        checking = true
        mBinding?.followBtn?.isEnabled = false
    }

    override fun onFollow(item: TaskFeedApiBean.FollowItem) {
        checking = false
        // The server credits the coins. Only an ok answer counts the task, stores the new balance
        // and moves on.
        api.taskDone(UserStore.getUserData().userId, item.id, object : ResultCallback<CoinsApiBean> {
            override fun onSuccess(result: CoinsApiBean) {
                if (!result.isOk) {
                    onFinish()
                    return
                }
                DailyTaskLimit.countTask()
                UserStore.setBalance(result.coins)
                nextTask()
            }

            override fun onFinish() {
                // On failure the same task stays, with Follow usable again.
                mBinding?.followBtn?.isEnabled = true
            }
        })
    }

    override fun onVideo(item: TaskFeedApiBean.VideoItem) {
        // A video task is credited the same way as a follow, under the video's id.
        onFollow(TaskFeedApiBean.FollowItem().also { it.id = item.id })
    }

    // the follow wasn't seen: a warning, no coins
    override fun onPrivacy(isPrivate: Boolean) {
        // isPrivate is not read, and the warning stays until nextTask hides it.
        checking = false
        val binding = mBinding ?: return
        binding.followBtn.isEnabled = true
        binding.warningTv.setText(R.string.com_str_warning)
        binding.warningTv.visibility = View.VISIBLE
    }
}
