/*
 * Tab that loads trending tag categories when lazily initialised and opens the subcategory screen
 * for a tapped category. lazyInit sets up the list, shows a spinner and asks TagLoader for
 * categories. The loader's callback hides the spinner and fills the adapter. The menu button opens
 * the drawer only when the host activity is FkMainActivity.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.tags.TagLoader;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TabTrendingTagsBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TrendingTagItemBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagCategory;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

import java.util.List;

public class TrendingTagsFragment extends LazyLoadFragment<TabTrendingTagsBinding> {

    /**
     * Created in lazyInit. The adapter's own click handler reads the tapped category back through
     * this field, so it must stay the adapter attached to the list.
     */
    public CategoryAdapter mTagsAdapter;

    @Override
    public void lazyInit() {
        super.lazyInit();

        mBinding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mTagsAdapter = new CategoryAdapter(requireContext());
        mBinding.rv.setAdapter(mTagsAdapter);

        // The spinner is hidden only inside the loader callback, so it stays visible until
        // TagLoader answers.
        showLoading();
        TagLoader.loadTrendingTags(new TagLoader.TrendingTagsCallback() {
            @Override
            public void onResult(List<TagCategory> categories) {
                hideLoading();
                // The whole list is replaced with the categories the loader returned.
                mTagsAdapter.setList(categories);
            }
        });

        mBinding.drawerMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDrawerMenuClick();
            }
        });
    }

    private void onDrawerMenuClick() {
        FragmentActivity activity = getActivity();
        // In any other host activity the button does nothing.
        if (activity instanceof FkMainActivity) {
            ((FkMainActivity) activity).openDrawer();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public TabTrendingTagsBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return TabTrendingTagsBinding.inflate(inflater, parent, false);
    }

    /**
     * Non-static so that onClickItem can reach the fragment's requireContext and mTagsAdapter.
     */
    public class CategoryAdapter extends DefaultHolderAdapter {
        public CategoryAdapter(Context context) {
            super(context);
        }

        @Override
        public DefaultHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
            TrendingTagItemBinding binding = TrendingTagItemBinding.inflate(inflater, parent, false);
            return defaultHolder(binding);
        }

        @Override
        public void onClickItem(int position) {
            // Clicks are handled inside the adapter, not through a listener; the tapped category
            // is passed to Sub_category, which carries it as its intent extra.
            Sub_category.start(requireContext(), (TagCategory) mTagsAdapter.get(position));
        }

        @Override
        public void onBindView(@NonNull ViewBinding base, int position) {
            TrendingTagItemBinding binding = (TrendingTagItemBinding) base;
            TagCategory bean = (TagCategory) get(position);
            binding.titleTv.setText(bean.name);
            // The subtitle shows the value of categoryCount inserted into the categories string.
            binding.subtitleTv.setText(getString(R.string.categories, bean.categoryCount()));
        }
    }
}
