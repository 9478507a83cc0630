/*
 * Hosts a two-tab stars screen with a TabLayout and a ViewPager2 that follow each other: choosing
 * a tab changes the page, and swiping selects the matching tab. The pager holds a buy page and a
 * free-stars page, and a header label shows the user's balance. Setup happens in lazyInit rather
 * than when the view is created. The balance label is set there and again on each DismissedEvent,
 * which arrives through the event bus that onCreate starts.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.DismissedEvent;
import app.util.NumberFormatter;
import app.util.UserStore;

import com.google.android.material.tabs.TabLayout;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HomeTabStarsFragmentBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeTabBuyStarsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BuyStarsFragment extends LazyLoadFragment<HomeTabStarsFragmentBinding> {

    /**
     * Pager-to-tab half of the two-way sync: when the user swipes to a page, the tab at the same
     * index is selected. Tab and page indices match, so both listeners point at the same position.
     */
    public final ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = mBinding.pagerTab.getTabAt(position);
            mBinding.pagerTab.selectTab(tab, true);
        }
    };

    /**
     * Reads the stored balance and writes it to the header in compact number form. It touches
     * mBinding, so it must only run after the binding has been inflated.
     */
    private void setCoin() {
        long coin = UserStore.getBalance();
        mBinding.starTv.setText(NumberFormatter.formatCompact(coin));
    }

    @Override
    public void lazyInit() {
        super.lazyInit();

        setCoin();

        // Tab-to-pager half of the sync. Tab positions line up with the adapter's list indices, so
        // a tab index maps straight to a page.
        mBinding.pagerTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {

                int position = tab.getPosition();
                // TabLayout.Tab.getPosition returns -1 for a tab that is not attached to a layout,
                // and that would be an invalid pager index.
                if (position >= 0) {
                    mBinding.viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        // Tabs are added in the same order as the fragments below: index 0 is buy and index 1 is
        // free. Passing getTabCount() == 0 as the selected flag makes only the first tab added
        // start out selected.
        TabLayout.Tab tab = mBinding.pagerTab.newTab();
        tab.setText(getString(R.string.com_title_buystars));
        tab.setCustomView(R.layout.item_stars_tab);
        mBinding.pagerTab.addTab(tab, mBinding.pagerTab.getTabCount() == 0);

        tab = mBinding.pagerTab.newTab();
        tab.setText(getString(R.string.com_title_freestars));
        tab.setCustomView(R.layout.item_stars_tab);
        mBinding.pagerTab.addTab(tab, mBinding.pagerTab.getTabCount() == 0);

        mBinding.viewPager.registerOnPageChangeCallback(mOnPageChangeCallback);

        // The adapter is built on this fragment, so its pages live in this fragment's child
        // fragment manager. Its list must hold one fragment per tab, in tab order, before
        // setAdapter is called.
        StarsPagerAdapter pagerAdapter = new StarsPagerAdapter(this);

        HomeTabBuyStarsFragment fragment1 = new HomeTabBuyStarsFragment();
        pagerAdapter.fragments.add(fragment1);

        TabFreeStarFragment fragment2 = new TabFreeStarFragment();
        pagerAdapter.fragments.add(fragment2);

        mBinding.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Refreshes the header balance when a DismissedEvent is posted. It runs on the main thread
     * because it updates a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinsChange(DismissedEvent event) {
        setCoin();
    }

    @Override
    public HomeTabStarsFragmentBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeTabStarsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with the event bus so that onCoinsChange can receive events.
        startEventBus();
    }

    /**
     * Pager adapter that hands out fragment instances from a public list. Callers fill the list
     * before attaching the adapter.
     */
    public static class StarsPagerAdapter extends FragmentStateAdapter {

        public final List<Fragment> fragments = new ArrayList<>();

        public StarsPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance instead of creating a new one. Because getItemCount is
            // the list size, the pager never asks for a position past the end of the list.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
