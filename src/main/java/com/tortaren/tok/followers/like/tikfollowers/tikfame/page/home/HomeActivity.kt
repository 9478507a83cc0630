/*
 * Hosts the five-tab home screen, where a ViewPager2 shows the fragments kept in mTabs and the
 * bottom tab views follow its page through the page-change callback. The order of the list sets
 * each tab's index. The EventBus tab event, the startup tab choice and the buy-tab popup logic all
 * depend on those indices. In onCallCreate the activity builds the tabs and picks the first tab
 * from a country-keyed config string and a stored counter. It then starts the daily-task request,
 * the double-coins promotion, an interstitial ad check and a pending-tier redemption. Delayed work
 * goes through mHandler, which onCallDestroy clears along with the API's disposables.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.view.binding.helper.KeyBuilder
import app.net.paths.ApiPaths
import app.util.device.CommonUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import app.text.StringDecoder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import ads.interstitial.AdGate
import ads.interstitial.AdManager
import ads.interstitial.AdPreloadTask
import ads.interstitial.InterstitialAds
import app.analytics.Analytics
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HomeActivityBinding
import app.binding.CountEvent
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api.ApiUrls
import app.feed.tasks.TaskApi
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.DailyTaskApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PromoTaskApiBean
import app.network.callback.ResultCallback
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like.HomeTabLikeFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars.BuyStarsFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.promote.DoubleCoinsActivity
import app.promote.popup.TipPopup
import app.promote.queue.PromoteQueue
import app.fans.FansTaskListener
import app.ui.dialog.ActionCallbackAdapter
import app.util.UserStore
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog
import app.ui.toast.helper.ToastUtil
import timber.log.Timber
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseOneBindingActivity<HomeActivityBinding>() {

    /**
     * Serves fragments straight from mTabs, so ViewPager2 position n is always mTabs[n] and the
     * page count follows the list size.
     */
    inner class TabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            return mTabs[position].fragment
        }

        override fun getItemCount(): Int {
            return mTabs.size
        }
    }

    /**
     * Holds the daily task between the network reply and the dialog's receive click; only
     * shouldDaily sets it, and only when the task has positive coins.
     */
    private var mDailyTask: PromoTaskApiBean.Item? = null
    /**
     * Tab order here is the index used everywhere: 0 tabGetStars, 1 tabBuyStars, 2 tabGetFans, 3
     * tabGetLikes, 4 tabMore, following the add calls in onCallCreate.
     */
    private val mTabs: ArrayList<TabInfo> = ArrayList()
    private val mSocialApi = TaskApi()
    /**
     * Runs the delayed privacy alert and the delayed daily dialog; onCallDestroy drops everything
     * still queued on it.
     */
    private val mHandler = Handler()

    companion object {
        // Lets any context open the home screen; CommonUtils decides on the new-task flag before
        // the activity is started.
        fun start(@NonNull context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            CommonUtils.addNewTaskFlag(context, intent)
            context.startActivity(intent)
        }

        // Switches tabs from anywhere through EventBus; onSelectTab receives the event on the main
        // thread and ignores indices outside mTabs.
        fun postTabSelect(@IntRange(from = 0) index: Int) {
            EventBus.getDefault().post(CountEvent(index))
        }

    }

    override fun onCallCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCallCreate(savedInstanceState)
        setFitsTopColor(Color.BLACK)
        setFitsBottomColor(resources.getColor(R.color.home_bottom_bar_color))
        setBackgroundColorInt(-526087)
        startEventBus()
        // The callback keeps the bottom tab highlight and the analytics in step with every page
        // change, including swipes.
        mBinding?.viewPager?.registerOnPageChangeCallback(mOnPageChangeCallback)
        // With five tabs, a limit of 5 on each side keeps every tab page loaded around any current
        // page instead of dropping them on swipe.
        mBinding?.viewPager?.setOffscreenPageLimit(5)
        // Each newTab call also wires the view's click to the pager; adding tabs in another order
        // would shift the fixed indices 1 and 2 used in selectTabInner and showTab.
        mTabs.add(newTab(StringDecoder.decode(""), mBinding!!.tabGetStars, HomeTabTaskFragment()))
        mTabs.add(newTab(StringDecoder.decode(""), mBinding!!.tabBuyStars, BuyStarsFragment()))
        mTabs.add(newTab(StringDecoder.decode(""), mBinding!!.tabGetFans, GetFansFragment()))
        mTabs.add(newTab(StringDecoder.decode(""), mBinding!!.tabGetLikes, HomeTabLikeFragment()))
        mTabs.add(newTab(StringDecoder.decode(""), mBinding!!.tabMore, HomeTabMoreFragment()))
        // The adapter is set only after all five tabs exist, since it reads mTabs for its count
        // and fragments.
        mBinding?.viewPager?.setAdapter(TabAdapter(this))
        // Choosing the startup tab parses config text; any exception there is printed and the
        // pager stays on its first page.
        runCatching { showTab() }.onFailure { it.printStackTrace() }
        loadDaily()
        showDoubleCoins()
        // Ad preloading waits 700 ms on InterstitialAds.mainHandler, not on mHandler.
        InterstitialAds.mainHandler.postDelayed(AdPreloadTask, 700L)
        // A ready interstitial is shown now and AdGate.canShow is set false; otherwise the flag is
        // set true; with ads disabled the flag is left as it was.
        if (AdManager.isAdEnabled()) {
            if (AdManager.getInstance().isInterstitialReady()) {
                AdGate.canShow = false
                AdManager.getInstance().showInterstitial(this)
            } else {
                AdGate.canShow = true
            }
        }
        Analytics.logToggle(false)
        mSocialApi.fetchTaskStatus(UserStore.getUserId(), FansTaskListener(this))
        lossBuy()
        UserStore.ensurePrefs()
        UserStore.ensurePrefs()
        // The hl1 counter goes up by one per onCallCreate; showTab already ran above, so it saw
        // the value before this increment (0 on the first launch).
        val launchTimes = UserStore.prefs.getInt(StringDecoder.decode("hl1"), 0)
        UserStore.prefs.edit().putInt(StringDecoder.decode("hl1"), launchTimes + 1).apply()
        // After 3 s, a user whose stored data is marked private gets the privacy alert; destroying
        // the activity first cancels it through mHandler.
        mHandler.postDelayed({
            val user = UserStore.getUserData()
            if (user != null && user.isPrivate) {
                showAlert()
            }
        }, 3000L)
    }

    override fun fitsContentBinding(inflater: LayoutInflater, parent: ViewGroup?): HomeActivityBinding {
        return HomeActivityBinding.inflate(inflater, parent, false)
    }

    /**
     * Builds a one-button alert whose button uses the shared no-op AlertDismissListener.
     */
    private fun showAlert() {
        val builder = OneButtonDialog.builder()
        builder.args.putString(OneButtonDialog.KEY_TITLE, "")
        builder.setTitleResource(R.string.errors)
        builder.setTextResource(R.string.for_privacy)
        builder.dialog.setOnButtonClickCallback(AlertDismissListener)
        builder.show(supportFragmentManager)
    }

    override fun onCallDestroy() {
        super.onCallDestroy()
        mBinding?.viewPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        // A null token removes every pending runnable, so neither the privacy alert nor the daily
        // dialog fires after destroy.
        mHandler.removeCallbacksAndMessages(null)
        mSocialApi.disposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTab(@NonNull event: CountEvent) {
        // Events can still arrive while the activity is finishing; they are dropped.
        if (isFinishing) {
            return
        }
        selectTabIndex(event.count)
    }

    private fun selectTabIndex(@IntRange(from = 0) index: Int) {
        // Out-of-range indices are ignored rather than clamped; showTab clamps through
        // constraintTabIndex before calling this.
        if (index >= 0 && index < mTabs.size) {
            mBinding?.viewPager?.setCurrentItem(index)
        }
    }

    /**
     * Fires for swipes, tab clicks and setCurrentItem alike, so tab selection state is handled in
     * one place.
     */
    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(@IntRange(from = 0) position: Int) {
            selectTabInner(position)
        }
    }

    private fun selectTabInner(@IntRange(from = 0) index: Int) {
        // Clears all five tab views first so exactly one stays selected.
        clearSelect()
        val ti: TabInfo = mTabs[index]
        ti.view.setSelected(true)
        Analytics.logTabSelected(ti.title)
        // Index 1 is tabBuyStars, the view the double-coins TipPopup is anchored to.
        if (index == 1) {
            //切换到购买tab，隐藏popup
            val popup = TipPopup.currentPopup
            popup?.dismiss()
            TipPopup.currentPopup = null
        }
    }

    private fun clearSelect() {
        mBinding!!.tabGetStars.setSelected(false)
        mBinding!!.tabBuyStars.setSelected(false)
        mBinding!!.tabGetFans.setSelected(false)
        mBinding!!.tabGetLikes.setSelected(false)
        mBinding!!.tabMore.setSelected(false)
    }

    @NonNull
    private fun newTab(@NonNull title: String, @NonNull view: View, @NonNull fragment: Fragment): TabInfo {
        view.setOnClickListener { v ->
            onTabClick(v)
        }
        return TabInfo(title, view, fragment)
    }

    private fun onTabClick(@NonNull v: View) {
        // Finds the position by comparing views, so the clicked view must be the same view stored
        // in TabInfo.
        for ((index, tabInfo) in mTabs.withIndex()) {
            if (tabInfo.view == v) {
                mBinding?.viewPager?.setCurrentItem(index)
                break
            }
        }
    }

    private fun loadDaily() {
        // No request is made without a user id.
        if (TextUtils.isEmpty(UserStore.getUserId())) {
            return
        }
        val userId: String = UserStore.getUserId()
        val callback = object : ResultCallback<DailyTaskApiBean?> {
            override fun onSuccess(@Nullable result: DailyTaskApiBean?) {
                shouldDaily(result)
            }

            override fun onFinish() {}
        }
        // Short standard-time zone name, for example GMT+08:00; its sign and hour digits become
        // the offset sent with the request.
        val displayName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        Timber.tag(StringDecoder.decode("")).d(displayName)
        if (displayName != null && displayName.length >= 4) {
            // Finds where the hour digits end: the first non-digit from index 4 on. For GMT+08:00
            // that is index 6, so substring(3, 6) is +08 and the offset is 8; GMT-05:00 gives -5.
            // If every char from index 4 is a digit (as in GMT+8) or there is none, end is -1 and
            // no request is sent.
            val end = (4 until displayName.length).firstOrNull { !Character.isDigit(displayName[it]) } ?: -1
            if (end > 3) {
                val hours = displayName.substring(3, end)
                val offset: Int
                try {
                    // If the text at index 3 onward is not a signed number, parsing fails and the
                    // daily request is skipped entirely.
                    offset = hours.toInt()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return
                }
                val url = ApiUrls.build(ApiPaths.DAILY_TASK)
                val params = HashMap<String, String>()
                params[KeyBuilder.putAndNextKey("a1", params, userId, "h2")] = offset.toString()
                mSocialApi.request(url, params, null, callback)
            }
        }
    }

    private fun shouldDaily(@Nullable result: DailyTaskApiBean?) {
        // The reply may arrive while the activity is closing; then the dialog is never scheduled.
        if (isFinishing || isDestroyed) {
            return
        }
        if (result == null) {
            return
        }
        val item = result.tasks ?: return
        // A missing task, or one worth zero or fewer coins, counts as nothing to claim.
        if (item.coins <= 0) {
            return
        }
        mDailyTask = item
        // The dialog is shown one second later; showDailyDelayed checks the lifecycle again
        // because the activity may be gone by then.
        mHandler.postDelayed({ showDailyDelayed() }, 1000L)
    }

    private fun showDailyDelayed() {
        if (isFinishing || isDestroyed) {
            return
        }
        val item = mDailyTask ?: return
        val bundle = Bundle()
        bundle.putLong(StringDecoder.decode(""), item.coins)
        val dialog = DailyDialog()
        dialog.arguments = bundle
        dialog.setOnReceiveClick(object : DailyDialog.OnReceiveClickListener {
            override fun onReceive() {
                useDaily()
            }
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * Claims mDailyTask by its item id; mDailyTask is set here because the dialog is only built
     * after shouldDaily stored it.
     */
    private fun useDaily() {
        Analytics.logEvent()
        showLoading()
        mSocialApi.exchangeCoins(UserStore.getUserId(),
                mDailyTask!!.itemID, null, null, object : ResultCallback<CoinsApiBean?> {
            override fun onSuccess(result: CoinsApiBean?) {
                // Loading is hidden both here and in onFinish; only an ok result updates the
                // stored balance and shows the toast.
                hideLoading()
                if (result!!.isOk) {
                    UserStore.setBalance(result.coins)
                    ToastUtil.show(StringDecoder.decode("") + mDailyTask!!.coins + StringDecoder.decode(""))
                }
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    private fun showTab() {
        UserStore.ensurePrefs()
        // Once the u6 flag is set, the fans tab (index 2) always opens and the config guide is
        // skipped.
        val used: Boolean = UserStore.prefs.getBoolean(StringDecoder.decode("u6"), false)
        if (used) {
            selectTabIndex(2)
            return
        }
        UserStore.ensurePrefs()
        val launchTimes = UserStore.prefs.getInt(StringDecoder.decode("hl1"), 0)
        // Config string of entries, each read for a code, a launch threshold and two tab indices;
        // an empty value is replaced by a built-in default below.
        var guide = TikApp.config.homeGuide

        var country: String? = ""
        // The country comes from the SIM first, then the network, then the app locale; if all of
        // these fail it stays empty.
        val country1 = CommonUtils.getSimCountry()
        if (!TextUtils.isEmpty(country1)) {
            country = country1.lowercase(Locale.getDefault())
        } else {
            val country2 = CommonUtils.getNetworkCountry()
            if (!TextUtils.isEmpty(country2)) {
                country = country2.lowercase(Locale.getDefault())
            } else {
                try {
                    country =
                        BaseApplication.get<BaseApplication>().resources.configuration.locale.country.lowercase(Locale.getDefault())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        if (TextUtils.isEmpty(guide)) {
            guide = StringDecoder.decode("")
        }
        val matcher: Matcher = matchCountry(guide!!, country!!)
        // Groups 2 to 4 of the chosen entry give the launch threshold and the tab for later and
        // early launches.
        val max = matcher.group(2).toInt()
        val tab1 = matcher.group(3).toInt()
        val tab2 = matcher.group(4).toInt()
        // Example: with max 2, tab2 opens while the stored count is 0, 1 or 2 (the first three
        // launches), and tab1 opens from then on.
        if (launchTimes > max) {
            selectTabIndex(constraintTabIndex(tab1))
        } else {
            selectTabIndex(constraintTabIndex(tab2))
        }
    }

    /**
     * Clamps indices from config into 0..mTabs.size-1; for example 7 becomes 4 and -1 becomes 0.
     */
    private fun constraintTabIndex(index: Int): Int {
        if (index < 0) {
            return 0
        }
        return if (index >= mTabs.size) {
            mTabs.size - 1
        } else index
    }

    @NonNull
    private fun matchCountry(@NonNull format: String, @NonNull countryCode: String): Matcher {
        var countryCode = countryCode
        if (!TextUtils.isEmpty(countryCode)) {
            countryCode = countryCode.lowercase(Locale.getDefault())
        }
        val def: Pattern = Pattern.compile(StringDecoder.decode(""))
        val m: Matcher = def.matcher(StringDecoder.decode("")).also { it.find() }
        val params: Array<String> =
            Regex(StringDecoder.decode("")).split(format, 0).toTypedArray()
        for (s in params) {
            val matcher: Matcher = def.matcher(s)
            if (matcher.find()) {
                val code = matcher.group(1)
                if (TextUtils.equals(StringDecoder.decode(""), code)) {
                    return matcher
                }
                if (code.contains(countryCode)) {
                    return matcher
                }
            }
        }
        return m
    }

    /**
     * Back never finishes the activity: it asks for confirmation, and the dialog's onFinish
     * callback moves the task to the background.
     */
    override fun onBackPressed() {
        val builder = TwoButtonDialog.builder()
        builder.setPositiveResource(R.string.yes)
        builder.setTextResource(R.string.no)
        builder.setContentResource(R.string.exit_ask)
        builder.setTitleResource(R.string.exit)
        builder.dialog.setCallback(object : ActionCallbackAdapter() {
            override fun onFinish() {
                moveTaskToBack(true)
            }
        })
        builder.show(supportFragmentManager)
    }

    private fun showDoubleCoins() {
        // Checks the premium promotion built from the stored coin price; an active schedule and
        // the remote flag dc1 must both hold, and dc1 reads false when unset.
        val priceInfo = UserStore.getPriceInfo()
        val queue = PromoteQueue(0, priceInfo.coin)
        val premium = queue.premium
        if (premium != null) {
            if (premium.hasActiveSchedule()) {
                val doubleCoinsOn = FirebaseRemoteConfig.getInstance().getBoolean(StringDecoder.decode("dc1"))
                if (doubleCoinsOn) {
                    // The tip is anchored on tabBuyStars, and selectTabInner dismisses it when
                    // that tab opens.
                    val popup = TipPopup(this)
                    popup.show(mBinding!!.tabBuyStars)

                    // Also opens the double-coins screen right away, on top of this one.
                    val intent = Intent(this, DoubleCoinsActivity::class.java)
                    CommonUtils.addNewTaskFlag(this, intent)
                    this.startActivity(intent)
                }
            }
        }
    }

    /**
     * Redeems a stored price tier whose code equals the user id; only the first such tier is used.
     */
    private fun lossBuy() {
        val config = UserStore.getConfig() ?: return
        val tiers = config.tiers
        if (tiers == null || tiers.isEmpty()) {
            return
        }
        val userId = UserStore.getUserId()
        if (TextUtils.isEmpty(userId)) {
            return
        }
        var selected: UserStore.PriceTier? = null
        for (t in tiers) {
            if (TextUtils.equals(userId, t.code)) {
                selected = t
                break
            }
        }
        selected ?: return
        val amount = selected.amount

        // The tier fields go into the exchange call in the order code, title, currency, label.
        mSocialApi.exchangeCoins(selected.code,
                selected.title,
                selected.currency,
                selected.label,
                object : ResultCallback<CoinsApiBean?> {
                    override fun onSuccess(result: CoinsApiBean?) {
                        ToastUtil.show(getString(R.string.purchase_ok, amount))
                        val cfg = UserStore.getConfig()
                        // The tier is removed from the saved config only inside onSuccess;
                        // otherwise it stays stored, and lossBuy finds it again on the next
                        // onCallCreate.
                        cfg!!.tiers?.remove(selected)
                        UserStore.setConfig(cfg)
                        UserStore.setBalance(result!!.coins)
                    }

                    override fun onFinish() {
                    }
                })
    }
}
