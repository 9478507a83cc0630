/*
 * Lets the user pick a video or photo from the device gallery, copies it into the app cache,
 * previews it and fills a wrapping tag list from TagLoader, which can then be copied to the
 * clipboard as one space-separated string. Picking is gated by checkCoin, which sends the user
 * toward the coin shop when the UserStore balance is below 20. The picked Uri returns in
 * onActivityResult, which sets mHandleVideo; doCopy then streams the content on an IO thread, and
 * copyEnd switches the preview on the main thread. The star label shows the balance and is
 * refreshed at setup and on each DismissedEvent received by the event-bus subscriber.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.DismissedEvent;
import app.tags.HashTagAdapter;
import app.tags.TagLoader;
import app.text.StringDecoder;
import app.ui.dialog.ActionCallbackAdapter;
import app.util.NumberFormatter;
import app.util.UserStore;
import app.util.device.CommonUtils;

import app.ui.toast.helper.ToastUtil;


import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.safedk.android.utils.Logger;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TabAiTagsBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.BindingAdapter;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.TwoButtonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AITagsFragment extends LazyLoadFragment<TabAiTagsBinding> implements BindingAdapter.OnItemCountChangedListener {

    /**
     * Request codes for the two pickers; onActivityResult tests only for PICK_VIDEO, so any other
     * accepted result is handled as a photo.
     */
    public static final int PICK_VIDEO = 1001;
    public static final int PICK_PHOTO = 1002;

    public HashTagAdapter mTagsAdapter;
    /**
     * Must be set before doCopy runs, because both the background callable in doCopy and copyEnd
     * on the main thread read it to choose the file name and the preview mode.
     */
    public boolean mHandleVideo = false;

    /**
     * Builds the tag list and registers this fragment for item-count changes, so the tips text can
     * come back when the list becomes empty.
     */
    @Override
    public void lazyInit() {
        super.lazyInit();
        FlexboxLayoutManager manager = newFlexManager();
        mBinding.tagsRv.setLayoutManager(manager);
        mTagsAdapter = new HashTagAdapter(requireContext());
        mBinding.tagsRv.setAdapter(mTagsAdapter);
        mTagsAdapter.setOnItemCountChangedListener(this);

        updateStars();
        // Playback starts as soon as the path set in copyEnd has been prepared, so no separate
        // play call is needed.
        mBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startEventBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results return early and leave the current preview and tags
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        mHandleVideo = (requestCode == PICK_VIDEO);
        InputStream input = null;
        try {
            // The first attempt opens a plain content-resolver stream; if that throws, secondOpen
            // retries through a file descriptor. doCopy only schedules the copy and returns, so
            // errors during copying go to its error consumer rather than to this catch.
            input = BaseApplication.get().getContentResolver().openInputStream(uri);
            doCopy(input);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            secondOpen(uri);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.drawerMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDrawerMenuClick();
            }
        });
        mBinding.starTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStarClick();
            }
        });
        mBinding.pickVideoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickVideoClick();
            }
        });
        mBinding.pickPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPickPhotoClick();
            }
        });
        mBinding.copyTagsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyClick();
            }
        });
    }

    /**
     * Row direction with wrapping and start justification places tags left to right and moves them
     * to a new line when a row is full, like words in a paragraph.
     */
    private FlexboxLayoutManager newFlexManager() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(requireContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        return manager;
    }

    private void onDrawerMenuClick() {
        FragmentActivity activity = getActivity();
        // The drawer opens only when the host is FkMainActivity; with any other host the click
        // does nothing.
        if (activity instanceof FkMainActivity) {
            FkMainActivity mainActivity = (FkMainActivity) activity;
            mainActivity.openDrawer();
        }
    }

    private void onStarClick() {
        gotoBuyCoins();
    }

    private void gotoBuyCoins() {
        GoShopActivity.start(requireContext());
    }

    private void onPickVideoClick() {
        // A true result means the coin dialog is already showing, so the picker is not opened.
        if (checkCoin()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // The chooser wrapper lets the user choose which gallery app answers; its result comes
        // back with PICK_VIDEO.
        Intent wrapperIntent = Intent.createChooser(intent, StringDecoder.decode(""));
        safeStartActivityForResult(this, wrapperIntent, PICK_VIDEO);
    }

    /**
     * 金币少于20时弹出购买金币对话框并返回true
     */
    private boolean checkCoin() {
        long balance = UserStore.getBalance();
        // For example, a balance of 19 shows the dialog and returns true, while a balance of 20
        // returns false and lets the picker open.
        if (balance < 20) {
            TwoButtonDialog.TwoButtonDialogBuilder builder = TwoButtonDialog.builder();
            builder.setPositiveResource(R.string.buy_coins_title)
                    .setTextResource(R.string.get_free_coins)
                    .setContentResource(R.string.buy_coins_content)
                    .setTitleResource(R.string.cancel);
            // The callback is set on the builder's dialog, and only its onFinish opens the shop.
            builder.dialog.setCallback(new ActionCallbackAdapter() {
                @Override
                public void onFinish() {
                    gotoBuyCoins();
                }
            });
            builder.show(getChildFragmentManager());
            return true;
        }
        return false;
    }

    private void onPickPhotoClick() {
        if (checkCoin()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent wrapperIntent = Intent.createChooser(intent, StringDecoder.decode(""));
        safeStartActivityForResult(this, wrapperIntent, PICK_PHOTO);
    }

    private void onCopyClick() {
        // This counts the views attached to the RecyclerView, not the adapter's items; zero shows
        // the select-tags dialog instead of copying.
        int childCount = mBinding.tagsRv.getChildCount();
        if (childCount == 0) {
            OneButtonDialog.OneButtonDialogBuilder builder = OneButtonDialog.builder();
            builder.setTextResource(R.string.ok)
                    .setContentResource(R.string.tips)
                    .setTitleResource(R.string.please_select_tags)
                    .show(getChildFragmentManager());
            return;
        }

        List<String> list = mTagsAdapter.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each tag is followed by one space, so ["x", "y"] becomes "x y " with a trailing space.
        StringBuilder builder = new StringBuilder();
        for (String str : list) {
            builder.append(str);
            builder.append(" ");
        }
        CommonUtils.copyToClipboard(getString(R.string.copy), builder.toString());
        ToastUtil.show(R.string.copied_to_clipboard);
    }

    /**
     * Logs a fixed message, then starts the activity through the given fragment so that the result
     * reaches that fragment's onActivityResult; a null intent is ignored.
     */
    public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null)
            return;

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The AutoCloseInputStream closes the descriptor when the stream is closed by doCopy's
     * try-with-resources. If this attempt also fails, a toast is the only feedback, and no loading
     * indicator has been shown yet.
     */
    private void secondOpen(Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    BaseApplication.get().getContentResolver().openFileDescriptor(uri, StringDecoder.decode(""));
            doCopy(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            ToastUtil.show(StringDecoder.decode(""));
        }
    }

    /**
     * Shows loading, copies the stream on an IO thread and returns the new file's path to copyEnd
     * on the main thread. On failure the error consumer hides loading and shows a toast.
     */
    private void doCopy(InputStream input) {
        showLoading();
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String name;
                // The name is a decoded prefix and suffix around the current time in milliseconds,
                // with separate pieces for video and photo, so picks made in different
                // milliseconds get different files.
                if (mHandleVideo) {
                    name = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
                } else {
                    name = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");
                }
                File file = new File(BaseApplication.get().getCacheDir(), name);
                int readByte = 0;
                // A 2048-byte buffer; read returns -1 at end of stream, and only readByte bytes
                // are written each time, so the last partial chunk is not padded.
                byte[] bytes = new byte[1024 * 2];

                // The try-with-resources closes both the caller's input stream and the output
                // file, whether the copy succeeds or fails.
                try (InputStream in = input; OutputStream output = new FileOutputStream(file)) {
                    while ((readByte = in.read(bytes)) != -1) {
                        output.write(bytes, 0, readByte);
                    }
                    output.flush();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // Rethrowing makes fromCallable emit the error to the second consumer, which
                    // hides loading.
                    throw throwable;
                }
                return file.getAbsolutePath();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        copyEnd(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        hideLoading();
                        ToastUtil.show(StringDecoder.decode(""));
                    }
                });
    }

    /**
     * Video: shows a fixed background image behind the VideoView and sets its path, and the
     * prepared listener from lazyInit starts playback. Photo: stops and hides the VideoView, then
     * Glide decodes the file into redBgIv.
     */
    private void copyEnd(String filePath) {
        if (mHandleVideo) {
            mBinding.redBgIv.setImageResource(R.drawable.bg_ai_mark);
            mBinding.videoView.setVisibility(View.VISIBLE);
            mBinding.videoView.setVideoPath(filePath);
        } else {
            mBinding.videoView.stopPlayback();
            mBinding.videoView.setVisibility(View.GONE);
            Glide.with(this).asBitmap().load(filePath).into(mBinding.redBgIv);
        }

        // Loading stays visible until TagLoader answers. Null tags leave the tips visible but are
        // still passed to setList.
        TagLoader.loadAiTags(new TagLoader.AiTagsCallback() {
            @Override
            public void onResult(List<String> tags) {
                hideLoading();
                if (tags != null) {
                    mBinding.tipsTv.setVisibility(View.GONE);
                }
                mTagsAdapter.setList(tags);
            }
        });
    }

    public final void updateStars() {
        long balance = UserStore.getBalance();
        // The raw balance is shown in compact form through NumberFormatter.
        mBinding.starTv.setText(NumberFormatter.formatCompact(balance));
    }

    /**
     * Runs on the main thread because it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinsChanged(DismissedEvent event) {
        updateStars();
    }

    @Nullable
    @Override
    public TabAiTagsBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TabAiTagsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onItemCountChanged(int count) {
        // This only shows the tips; copyEnd hides them again when it receives non-null tags.
        if (count == 0) {
            mBinding.tipsTv.setVisibility(View.VISIBLE);
        }
    }
}
