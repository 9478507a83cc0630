/*
 * Screen that shows the hashtag text of one subcategory and copies it to the clipboard on request.
 * start packs a back title and the subcategory into the intent. onCallCreate reads only the
 * subcategory, finishes if it is absent, and shows the subcategory's shortened name and its tags.
 * The copy button takes the text currently shown in tagsTv, so the bean's tags are copied as
 * displayed.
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

import androidx.annotation.Nullable;

import app.ui.toast.helper.ToastUtil;
import app.text.StringDecoder;
import app.util.device.CommonUtils;

import com.safedk.android.utils.Logger;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseOneBindingActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FkTagsBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagSubCategory;

public class TagsDetail extends BaseOneBindingActivity<FkTagsBinding> {

    /**
     * Key under which start stores the title passed in; onCallCreate does not read it back.
     */
    public static final String KEY_BACK_TITLE = StringDecoder.decode("Tb");
    /**
     * Key under which start stores the subcategory parcelable and onCallCreate reads it back; both
     * sides must agree or the screen finishes at once.
     */
    public static final String KEY_SUBCATEGORY = StringDecoder.decode("Ts");

    @Override
    public void onCallCreate(@Nullable Bundle savedInstanceState) {
        super.onCallCreate(savedInstanceState);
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

        TagSubCategory bean = getIntent().getParcelableExtra(KEY_SUBCATEGORY);
        // Without a subcategory there is nothing to show, so the screen closes before any view is
        // wired.
        if (bean == null) {
            finish();
            return;
        }

        String title = bean.name;
        // Same shortening as the subcategory list: a 40-character name keeps its first 23
        // characters and is joined to a decoded string, while a name of 25 or fewer characters
        // stays whole.
        if (title.length() > 25) {
            title = title.substring(0, 23) + StringDecoder.decode("");
        }

        mBinding.titleTv.setText(title);
        mBinding.tagsTv.setText(bean.tags);

        mBinding.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.copyTagsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyClick();
            }
        });
    }

    private void onCopyClick() {
        // Copies the text currently in tagsTv under the hashtags label, then confirms with a
        // toast.
        CommonUtils.copyToClipboard(getString(R.string.hashtags), mBinding.tagsTv.getText().toString());
        ToastUtil.show(R.string.copy_tips);
    }

    @Override
    public void onCallDestroy() {
        super.onCallDestroy();
    }

    public static void start(Context context, String title, TagSubCategory bean) {
        Intent intent = new Intent(context, TagsDetail.class);
        dealStarter(context, intent);
        intent.putExtra(KEY_BACK_TITLE, title);
        intent.putExtra(KEY_SUBCATEGORY, bean);
        safeStartActivity(context, intent);
    }

    @Override
    public FkTagsBinding fitsContentBinding(LayoutInflater inflater, ViewGroup parent) {
        return FkTagsBinding.inflate(inflater, parent, false);
    }

    // Logs the launch and skips a null intent.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
