/*
 * Keeps a user-built list of up to 30 tags, stored as a JSON string array in SPUtils preferences
 * under KEY_CUSTOM_TAGS. lazyInit parses the stored JSON into the adapter. After that, each count
 * change the adapter reports rewrites the stored value, so adding and clearing are saved through
 * onItemCountChanged rather than by the click handlers. Tags are added through InputTagDialog,
 * cleared after a confirmation dialog, or copied to the clipboard as one space-separated string.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tags.HashTagAdapter;
import app.text.StringDecoder;
import app.ui.dialog.ActionCallbackAdapter;
import app.util.device.CommonUtils;
import app.util.json.JsonConverter;

import app.ui.toast.helper.ToastUtil;
import com.blankj.utilcode.util.SPUtils;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TabCustomTagsBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.BindingAdapter;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomTagsFragment extends LazyLoadFragment<TabCustomTagsBinding> implements BindingAdapter.OnItemCountChangedListener {

    public static final String KEY_CUSTOM_TAGS = StringDecoder.decode("Ct");
    /**
     * A TypeToken keeps the ArrayList<String> element type for JsonConverter.fromJson, which a
     * plain class literal would lose.
     */
    public static final Type sType = new TypeToken<ArrayList<String>>() {
    }.getType();
    /**
     * This cap is checked in onAddClick and shown in the counter label.
     */
    public static final int MAX_TAGS_COUNT = 30;

    @Override
    public void lazyInit() {
        super.lazyInit();
        FlexboxLayoutManager manager = newFlexManager();
        mBinding.rv.setLayoutManager(manager);
        mTagsAdapter = new HashTagAdapter(requireContext());
        mBinding.rv.setAdapter(mTagsAdapter);
        mTagsAdapter.setOnItemCountChangedListener(this);

        // Reads the stored JSON, or a decoded default when nothing is stored, and parses it as a
        // string list; JsonConverter.prepare is called before each fromJson or toJson call in this
        // class.
        String customTags = SPUtils.getInstance().getString(KEY_CUSTOM_TAGS, StringDecoder.decode(""));
        JsonConverter.prepare();
        List<String> list = JsonConverter.fromJson(customTags, sType);
        mTagsAdapter.setList(list);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.deleteAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick();
            }
        });
        mBinding.addCustomTagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick();
            }
        });
        mBinding.copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyClick();
            }
        });
    }

    private FlexboxLayoutManager newFlexManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }

    private void onAddClick() {
        int tagCount = mTagsAdapter.getItemCount();
        // An exact equality test: with 30 tags the add-up-to dialog appears, and with 29 the input
        // dialog opens.
        if (tagCount == MAX_TAGS_COUNT) {
            OneButtonDialog.OneButtonDialogBuilder builder = OneButtonDialog.builder();
            builder.setContentResource(R.string.tips)
                    .setTitleResource(R.string.add_up_to)
                    .setTextResource(R.string.ok)
                    .show(getChildFragmentManager());
            return;
        }

        // The callback captures the dialog and reads getInput once, when onFinish fires.
        InputTagDialog dialog = new InputTagDialog();
        dialog.setCallback(new ActionCallbackAdapter() {
            @Override
            public void onFinish() {
                String tag = dialog.getInput();
                // Empty input is dropped without a message.
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                // Input that already starts with the decoded prefix is added unchanged; otherwise
                // the prefix is prepended, so the prefix is not doubled at the start.
                if (tag.startsWith(StringDecoder.decode(""))) {
                    mTagsAdapter.add(tag);
                } else {
                    mTagsAdapter.add(StringDecoder.decode("") + tag);
                }
            }
        });
        dialog.show(getChildFragmentManager());
    }

    private void onCopyClick() {
        // A null or empty list returns silently. Otherwise each tag is followed by one space, so
        // ["x", "y"] becomes "x y ".
        List<String> list = mTagsAdapter.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String str : list) {
            builder.append(str);
            builder.append(" ");
        }
        CommonUtils.copyToClipboard(getString(R.string.copy), builder.toString());
        ToastUtil.show(R.string.copied_to_clipboard);
    }

    /**
     * Clears the list only after the user confirms. The clear then reaches onItemCountChanged,
     * which resets the stored value.
     */
    private void onDeleteClick() {
        TwoButtonDialog.TwoButtonDialogBuilder builder = TwoButtonDialog.builder();
        builder.setPositiveResource(R.string.delete)
                .setTextResource(R.string.delete_all)
                .setContentResource(R.string.delete_all_confirmation)
                .setTitleResource(R.string.cancel);
        builder.dialog.setCallback(new ActionCallbackAdapter() {
            @Override
            public void onFinish() {
                mTagsAdapter.clear();
            }
        });
        builder.show(getChildFragmentManager());
    }

    @Nullable
    @Override
    public TabCustomTagsBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabCustomTagsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onItemCountChanged(int count) {
        // For example, with 3 tags the label is formatted with 3 and 30. At zero a decoded string
        // is stored instead of JSON for an empty list; otherwise the whole current list is
        // serialized and written.
        mBinding.tagsCountTv.setText(getString(R.string.added_tags_out_of, count, MAX_TAGS_COUNT));
        if (count == 0) {
            SPUtils.getInstance().put(KEY_CUSTOM_TAGS, StringDecoder.decode(""));
        } else {
            List<String> list = mTagsAdapter.getList();
            JsonConverter.prepare();
            String json = JsonConverter.toJson(list);
            SPUtils.getInstance().put(KEY_CUSTOM_TAGS, json);
        }
    }

    /**
     * Assigned in lazyInit; the click handlers and onItemCountChanged rely on lazyInit having run
     * first.
     */
    public HashTagAdapter mTagsAdapter;
}
