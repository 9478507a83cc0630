/*
 * Settings-style tab that does its setup when lazily initialised. It shows the installed version
 * name. It wires a rate button that opens a link built from this app's own package name, and a
 * tell-a-friend button that shares a text filled from a string template.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringDecoder;
import app.util.device.CommonUtils;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TabMoreBinding;

public class SafeMoreFragment extends LazyLoadFragment<TabMoreBinding> {

    @Override
    public void lazyInit() {
        super.lazyInit();

        mBinding.appVersion.setText(getString(R.string.version_placeholder, versionName()));

        mBinding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRateClick();
            }
        });

        mBinding.tellFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTellClick();
            }
        });
    }

    private String versionName() {
        try {
            // Reads this package's versionName from PackageManager. If the lookup fails, the catch
            // returns a StringDecoder result instead, so the version label is still formatted.
            return requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return StringDecoder.decode("");
        }
    }

    private void onTellClick() {
        // The shared text is share_text_template filled with one decoded argument and sent through
        // the activity's share action.
        CommonUtils.shareText(requireActivity(), getString(R.string.share_text_template, StringDecoder.decode("")));
    }

    private void onRateClick() {
        // Uses the application object and its package name, so the link always points at this
        // app's own package whatever activity hosts the tab.
        CommonUtils.openAppUrl(BaseApplication.get(), BaseApplication.get().getPackageName());
    }

    @Nullable
    @Override
    public TabMoreBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return TabMoreBinding.inflate(inflater, parent ,false);
    }
}
