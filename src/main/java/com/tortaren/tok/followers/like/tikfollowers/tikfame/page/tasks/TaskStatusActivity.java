/*
 * Shows the user's task orders in a two-page pager with a matching tab strip. Each page is a
 * TaskStatusFragment: the first is built with follow set to true and the second with follow set to
 * false. Selecting a tab moves the pager, and a page change selects the tab at the same index, so
 * tab index i always corresponds to fragment i. The screen also offers a share action and, when it
 * is destroyed, shows an interstitial ad if one is ready.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import app.text.StringDecoder;
import ads.interstitial.InterstitialAds;
import app.analytics.Analytics;
import app.util.UserStore;
import app.util.device.CommonUtils;

import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TaskStatusActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskStatusActivity extends BaseOneBindingActivity<TaskStatusActivityBinding> {

    @Override
    public void onCallCreate(@Nullable Bundle savedInstanceState) {
        super.onCallCreate(savedInstanceState);
        setFitsTopColor(Color.BLACK);
        setFitsBottomColor(getResources().getColor(R.color.white));
        mBinding.backIv.setOnClickListener(v -> finish());
        mBinding.shareIv.setOnClickListener(v -> shareClick());
        // The header shows the stored unique id through a string template.
        mBinding.usernameTv.setText(getString(R.string.template_unique_id, UserStore.takeUniqueId()));
        TabLayout tab = mBinding.pagerTab;
        // Switches the pager page when a tab is selected
        TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position >= 0) {
                    mBinding.vp.setCurrentItem(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        tab.addOnTabSelectedListener(onTabSelectedListener);
        TabLayout.Tab addFollowerTab = mBinding.pagerTab.newTab();
        addFollowerTab.setText(R.string.label_task);
        addFollowerTab.setCustomView(R.layout.task_status_fragment_tab_item_layout);
        // The second argument is true only while the strip is empty, so the first tab added starts
        // selected and the second does not.
        mBinding.pagerTab.addTab(addFollowerTab,
                mBinding.pagerTab.getTabCount() == 0);
        TabLayout.Tab followBackTab = mBinding.pagerTab.newTab();
        followBackTab.setText(R.string.tab_follow_back);
        followBackTab.setCustomView(R.layout.task_status_fragment_tab_item_layout);
        mBinding.pagerTab.addTab(followBackTab,
                mBinding.pagerTab.getTabCount() == 0);
        // The callback is registered before the adapter is set, so the first page selection
        // reported after setAdapter already selects its matching tab.
        mBinding.vp.registerOnPageChangeCallback(mOnPageChangeCallback);
        TaskFragmentAdapter adapter = new TaskFragmentAdapter(this);
        // The order here must match the tab order above: the first tab shows the follow list and
        // the second shows the like list.
        adapter.fragments.add(TaskStatusFragment.newInstance(true));
        adapter.fragments.add(TaskStatusFragment.newInstance(false));
        mBinding.vp.setAdapter(adapter);
    }

    @Override
    public void onCallDestroy() {
        super.onCallDestroy();
        // The ad is requested after super.onCallDestroy(), so it appears once this screen is
        // finishing.
        InterstitialAds.showIfReady();
    }

    private void shareClick() {
        // Builds the share text from a template and hands it to the system share flow, then logs
        // an analytics event.
        CommonUtils.shareText(this, getString(R.string.description_share,
                StringDecoder.decode("")
        ));
        Analytics.logEvent(StringDecoder.decode(""));
    }

    @Override
    public TaskStatusActivityBinding fitsContentBinding(LayoutInflater inflater, ViewGroup container) {
        return TaskStatusActivityBinding.inflate(inflater, container, false);
    }

    /**
     * This keeps the tab strip in step when the user swipes the pager. The tab listener above
     * handles the opposite direction.
     */
    public final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = mBinding.pagerTab.getTabAt(position);
            mBinding.pagerTab.selectTab(tab, true);
        }
    };

    /**
     * createFragment returns the stored instances rather than new ones. getItemCount reads the
     * list size, so the list must be filled before setAdapter is called.
     */
    public static class TaskFragmentAdapter extends FragmentStateAdapter {
        public final List<Fragment> fragments = new ArrayList<>();

        public TaskFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * The intent is first passed to the inherited dealStarter and then launched through
     * startActivityLogged.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TaskStatusActivity.class);
        dealStarter(context, starter);
        startActivityLogged(context, starter);
    }

    /**
     * Writes a log line and then starts the activity. A null intent returns before anything is
     * launched.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
