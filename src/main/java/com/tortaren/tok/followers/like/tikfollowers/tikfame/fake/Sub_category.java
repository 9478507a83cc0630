/*
 * Screen that lists the subcategories of one tag category and opens the tag detail screen for a
 * tapped one. start puts the category into the intent as a parcelable extra. onCallCreate reads it
 * back and finishes at once if it is absent; otherwise it shortens the title and gives the
 * category's subcategories to the adapter. A row tap passes the category name and the chosen
 * subcategory on to TagsDetail.start.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;
import app.ui.listener.OnItemClickListener;

import com.safedk.android.utils.Logger;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FkSubcategoryBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TrendingTagItemBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagCategory;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagSubCategory;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

public class Sub_category extends BaseOneBindingActivity<FkSubcategoryBinding> implements OnItemClickListener {

    /**
     * Extra key shared by start, which writes the category, and onCallCreate, which reads it; both
     * sides must use the same key or the screen closes immediately.
     */
    public static final String KEY_CATEGORY = StringDecoder.decode("");

    /**
     * Set from the intent in onCallCreate and read again in onItemClick for the category name.
     */
    public TagCategory mCategory;

    public SubCategoryAdapter mAdapter;

    @Override
    public void onCallCreate(@Nullable Bundle savedInstanceState) {
        super.onCallCreate(savedInstanceState);
        // Same status bar handling as the other screens: dark icons over white from API 23, and a
        // black top area below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int options = decorView.getSystemUiVisibility();
            options |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(options);
            setFitsTopColor(Color.WHITE);
        } else {
            setFitsTopColor(Color.BLACK);
        }
        setFitsBottomColor(getResources().getColor(R.color.color_f5f5f5));

        mCategory = getIntent().getParcelableExtra(KEY_CATEGORY);
        // A launch without the extra closes the screen before any view is wired, which also keeps
        // onItemClick from ever seeing a null category.
        if (mCategory == null) {
            finish();
            return;
        }

        String title = mCategory.name;
        // Names longer than 25 characters keep only their first 23, joined to a decoded string.
        // For example, a 30-character name keeps characters 0 through 22.
        if (title.length() > 25) {
            title = title.substring(0, 23) + StringDecoder.decode("");
        }

        mBinding.titleTv.setText(title);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SubCategoryAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        // The list is set after the listener and adapter are attached, and its rows come straight
        // from the parcelled category.
        mAdapter.setList(mCategory.subcategories);
        mBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    @Override
    public void onCallDestroy() {
        super.onCallDestroy();
    }

    private void onBackClick() {
        finish();
    }

    public static void start(Context context, TagCategory category) {
        Intent intent = new Intent(context, Sub_category.class);
        dealStarter(context, intent);
        intent.putExtra(KEY_CATEGORY, category);
        safeStartActivity(context, intent);
    }

    @Override
    public void onItemClick(int position) {
        TagSubCategory item = (TagSubCategory) mAdapter.get(position);
        // The category name goes along so TagsDetail receives it under its back-title key together
        // with the tapped subcategory.
        TagsDetail.start(this, mCategory.name, item);
    }

    @Override
    public FkSubcategoryBinding fitsContentBinding(LayoutInflater inflater, ViewGroup parent) {
        return FkSubcategoryBinding.inflate(inflater, parent, false);
    }

    // Logs the launch and skips a null intent.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static class SubCategoryAdapter extends DefaultHolderAdapter {
        public SubCategoryAdapter(Context context) {
            super(context);
        }

        @Override
        public DefaultHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
            TrendingTagItemBinding binding = TrendingTagItemBinding.inflate(inflater, parent, false);
            return defaultHolder(binding);
        }

        @Override
        public void onBindView(@NonNull ViewBinding base, int position) {
            TrendingTagItemBinding binding = (TrendingTagItemBinding) base;
            TagSubCategory bean = (TagSubCategory) get(position);
            binding.titleTv.setText(bean.name);
            // Subcategory rows reuse the category row layout but hide its subtitle line.
            binding.subtitleTv.setVisibility(View.GONE);
        }
    }
}
