/*
 * Shows the current user's videos in a three-column grid and loads further pages on demand.
 * lazyInit takes secUid from CommonUtils.userData and requests a page from VideoListLoader,
 * starting at mCursor; that request's onFinish hands over to getVideoListFromCache, which asks
 * mTikTokApi instead. Each page that arrives is appended, and its cursor and hasMore flag are
 * stored for the next request. Binding the last grid cell requests the next page when canLoadMore
 * allows it. onDestroy releases both loaders.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.feed.tasks.TaskFeedManager;
import app.feed.tasks.VideoListLoader;
import app.network.callback.ResultCallback;
import app.text.StringDecoder;
import app.util.device.CommonUtils;

import app.ui.toast.helper.ToastUtil;

import com.bumptech.glide.Glide;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FkTabVideosBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.VideoInfoItemBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoInfo;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoList;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

public class FKVideosFragment extends LazyLoadFragment<FkTabVideosBinding> {

    public final TaskFeedManager mTikTokApi = new TaskFeedManager();
    public final VideoListLoader mVideoListLoader = new VideoListLoader();
    public String mSecUid;
    public VideoAdapter mAdapter;
    /**
     * The paging token from the last page received, sent with the next loadVideos request.
     */
    public String mCursor = StringDecoder.decode("");
    /**
     * Lets onGetVideoList hide the first-load indicator only once.
     */
    public boolean mFirstPage = true;
    /**
     * True while a next-page request is pending, so binding the last cell again does not start a
     * second request.
     */
    public boolean mLoadNext = false;
    public boolean mHasMore = true;

    @Override
    public void lazyInit() {
        super.lazyInit();
        mBinding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mAdapter = new VideoAdapter(requireContext());
        mBinding.rv.setAdapter(mAdapter);

        UserData userData = CommonUtils.userData;
        // Without user data the grid stays empty and no loading indicator is shown.
        if (userData == null) {
            return;
        }
        mSecUid = userData.secUid;
        showLoading();

        loadVideoList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the feed manager's subscriptions and stops the loader when the fragment is
        // destroyed.
        mTikTokApi.disposables.dispose();
        mVideoListLoader.stop();
    }

    private void loadVideoList() {
        mVideoListLoader.loadVideos(mSecUid, mCursor, new ResultCallback<VideoList>() {
            @Override
            public void onFinish() {
                getVideoListFromCache();
            }

            @Override
            public void onSuccess(VideoList data) {
                onGetVideoList(data);
            }
        });
    }

    private void getVideoListFromCache() {
        mTikTokApi.loadVideoList(new ResultCallback<VideoList>() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(VideoList data) {
                onGetVideoList(data);
            }
        });
    }

    private void onGetVideoList(VideoList data) {
        // A null page is treated as an error: loading is hidden, mLoadNext is cleared, and the
        // cursor and hasMore stay as they were.
        if (data == null) {
            onError();
            return;
        }
        if (mFirstPage) {
            mFirstPage = false;
            hideLoading();
        }
        mLoadNext = false;
        mHasMore = data.hasMore;
        // The next request continues from the cursor of this page.
        mCursor = data.cursor;
        mAdapter.add(data.list);
    }

    private void onError() {
        hideLoading();
        mLoadNext = false;
    }

    private void loadNextPage() {
        ToastUtil.show(StringDecoder.decode(""));
        // Set before the request and reset by onError in onFinish or by onGetVideoList, which
        // keeps at most one next-page request pending from this path.
        mLoadNext = true;
        mVideoListLoader.loadVideos(mSecUid, mCursor, new ResultCallback<VideoList>() {
            @Override
            public void onFinish() {
                onError();
            }

            @Override
            public void onSuccess(VideoList data) {
                onGetVideoList(data);
            }
        });
    }

    @Override
    public FkTabVideosBinding onInflateBinding(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup container) {
        return FkTabVideosBinding.inflate(inflater, container, false);
    }

    private boolean canLoadMore() {
        return mHasMore && !mLoadNext;
    }

    public class VideoAdapter extends DefaultHolderAdapter<VideoInfo, VideoInfoItemBinding> {

        public VideoAdapter(Context context) {
            super(context);
        }

        @Override
        public DefaultHolder<VideoInfoItemBinding> onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
            return defaultHolder(VideoInfoItemBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindView(@NonNull VideoInfoItemBinding binding, int position) {
            // This grid does not use the selection marker.
            binding.selectIv.setVisibility(View.GONE);
            VideoInfo info = get(position);
            Glide.with(mContext).load(info.cover).centerCrop()
                    .placeholder(R.drawable.video_placeholder)
                    .into(binding.coverIv);

            // For example, with 12 items, binding position 11 loads the next page while mHasMore
            // is true and no next-page request is pending.
            if (canLoadMore() && position + 1 == getItemCount()) {
                loadNextPage();
            }
        }
    }
}
