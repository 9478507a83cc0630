/*
 * Shows one paged list of the user's orders, either follow orders or like orders depending on a
 * boolean argument read in onCreate. The first page loads lazily in lazyInit. After that, binding
 * a row near the end of the list calls loadData, which uses the cursor, hasMore and loading fields
 * to fetch one page at a time and append it to the adapter. For like orders, covers whose links
 * have expired are pointed at local cache files and a prefetch is started. While a like page is
 * resumed, it rebinds every row once a second. Both API helpers release their subscriptions in
 * onDestroy.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.tasks;

import android.content.Context;
import app.ui.toast.helper.ToastUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import app.text.StringDecoder;
import app.analytics.Analytics;
import app.network.callback.ResultCallback;
import app.feed.tasks.DownloadTask;
import app.feed.tasks.TaskApi;
import app.feed.tasks.TaskFeedManager;
import app.util.FileUtil;
import app.util.NumberFormatter;
import app.util.UserStore;
import app.util.device.CommonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;

import java.text.DateFormat;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.NewTaskStatusItemBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TaskStatusFragmentBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTaskItemBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.OrderTaskItem;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskStatusFragment extends LazyLoadFragment<TaskStatusFragmentBinding> {
    /**
     * This is the bundle key for the follow flag. newInstance writes it and onCreate reads it.
     */
    public static final String KEY_FOLLOW = StringDecoder.decode("");

    @Nullable
    @Override
    public TaskStatusFragmentBinding onInflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TaskStatusFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending message, including mRefresh, so the one-second loop stops whenever
        // the page is paused. onResume restarts it only for like pages.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * hasMore becomes false once the server reports no further pages. cursor is 0 until the first
     * page arrives. loading blocks a second request while one is in flight.
     */
    public boolean hasMore = true;
    public long cursor = 0;
    public boolean loading = false;

    @Override
    public void onResume() {
        super.onResume();
        // Only like pages run the periodic rebind. Follow pages are rebound only when data
        // changes.
        if (!mFollow) {
            delayRefresh();
        }
    }

    public String mProfilePicUrl;
    public TaskStatusAdapter mAdapter;
    public String mUsername = "";

    public static TaskStatusFragment newInstance(boolean follow) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_FOLLOW, follow);
        TaskStatusFragment fragment = new TaskStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit() {
        loadData();
    }

    /**
     * mTikTokApi is used only to prefetch like covers, and mApi fetches the task pages.
     */
    public final TaskFeedManager mTikTokApi = new TaskFeedManager();

    public final TaskApi mApi = new TaskApi();

    public boolean mFollow;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If reading the user data throws, the cover URL is set to empty and mUsername keeps
        // whatever value it held before.
        try {
            mProfilePicUrl = UserStore.getUserData().coverUrl();
            mUsername = UserStore.takeUniqueId();
        } catch (Throwable e) {
            e.printStackTrace();
            mProfilePicUrl = "";
        }
        mAdapter = new TaskStatusAdapter(requireContext());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is expected to be non-null, which holds for fragments created through
        // newInstance.
        mFollow = getArguments().getBoolean(KEY_FOLLOW, false);
    }

    public final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTikTokApi.disposables.dispose();
        mApi.disposables.dispose();
    }

    // Rebinds the list every second so task progress stays current
    public final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself before rebinding, so it keeps firing every 1000 ms
            // until onPause removes it.
            delayRefresh();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    private void delayRefresh() {
        mHandler.postDelayed(mRefresh, 1000);
    }

    private void loadData() {
        // Example: the first call sends cursor 0. If the reply carries has_more true and cursor
        // 20, the next call sends 20 and first shows a toast because the cursor is now greater
        // than 0.
        if (!hasMore || loading) {
            return;
        }
        if (cursor > 0) {
            ToastUtil.show(StringDecoder.decode(""));
        }
        loading = true;
        if (mFollow) {
            mApi.fetchFollowTasks(UserStore.getUserId(), cursor, new ResultCallback<FollowTasksApiBean>() {
                @Override
                public void onSuccess(FollowTasksApiBean apiBean) {
                    loading = false;
                    // The page items are copied into a list of OrderTaskItem, which is the type
                    // the shared adapter and the binding code cast to.
                    if (apiBean.tasks != null) {
                        ArrayList<OrderTaskItem> tasks = new ArrayList<>(
                                apiBean.tasks);
                        mAdapter.add(tasks);
                    }
                    hasMore = apiBean.has_more;
                    cursor = apiBean.cursor;
                }

                @Override
                public void onFinish() {
                    loading = false;
                    if (cursor == 0) {
                        ToastUtil.show(StringDecoder.decode(""));
                    }
                }
            });
            return;
        }
        mApi.fetchLikeTasks(UserStore.getUserId(), cursor, new ResultCallback<LikeTasksApiBean>() {
            @Override
            public void onSuccess(LikeTasksApiBean apiBean) {
                loading = false;
                if (apiBean.tasks != null) {
                    ArrayList<OrderTaskItem> tasks = new ArrayList<>(
                            apiBean.tasks);
                    mAdapter.add(tasks);
                    // Only like pages run the cover check, because it casts every item to
                    // LikeTaskItemBean.
                    checkVideoCover(tasks);
                }
                hasMore = apiBean.has_more;
                cursor = apiBean.cursor;
            }

            @Override
            public void onFinish() {
                loading = false;
                if (cursor == 0) {
                    ToastUtil.show(StringDecoder.decode(""));
                }
            }
        });
    }

    /**
     * For each item whose cover link has expired, cover_url is rewritten to the cache file for
     * that video id, and a download of the video URL is queued. The rows are already in the
     * adapter, so a later rebind loads the local path. The prefetch starts only when at least one
     * link has expired.
     */
    private void checkVideoCover(List<OrderTaskItem> items) {
        ArrayList<DownloadTask> pairs = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            LikeTaskItemBean item = (LikeTaskItemBean) items.get(i);
            if (CommonUtils.isLinkExpired(item.cover_url)) {
                String secruid = UserStore.takeUniqueId();
                String video = item.video_id;
                String owner = CommonUtils.videoUrl(secruid, video);
                item.cover_url = FileUtil.cacheFile(video).getAbsolutePath();
                pairs.add(new DownloadTask(item.video_id, owner));
            }
        }
        if (pairs.isEmpty()) {
            return;
        }
        mTikTokApi.startPrefetch(pairs);
    }

    private void onItemClick(int position) {
        // A position with no item is ignored, so no analytics event is logged and nothing is
        // opened.
        OrderTaskItem item = (OrderTaskItem) mAdapter.get(position);
        if (item == null) {
            return;
        }
        Analytics.logEvent(StringDecoder.decode(""));
        TaskDetailActivity.start(requireContext(), item);
    }

    public class TaskStatusAdapter extends DefaultHolderAdapter {

        public TaskStatusAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindView(@NonNull ViewBinding binding, int position) {
            NewTaskStatusItemBinding itemBinding = (NewTaskStatusItemBinding) binding;
            OrderTaskItem item = (OrderTaskItem) get(position);
            String cover;
            // Follow rows show the profile picture and the needed_followers count. Like rows show
            // their own video cover and the needed_hearts count.
            if (mFollow) {
                cover = mProfilePicUrl;
                FollowTaskItemBean followTaskItem = (FollowTaskItemBean) item;
                itemBinding.taskCountTv.setText(
                        getString(R.string.template_tasks,
                                NumberFormatter.formatCompact(
                                        followTaskItem.needed_followers)));
            } else {
                LikeTaskItemBean likeTaskItem = (LikeTaskItemBean) item;
                cover = likeTaskItem.cover_url;
                itemBinding.taskCountTv.setText(
                        getString(R.string.template_liked,
                                NumberFormatter.formatCompact(
                                        likeTaskItem.needed_hearts)));
            }
            // Completed orders show their order date in the default locale date-time format. All
            // other orders show the in-progress label.
            if (item.isDone()) {
                itemBinding.statusTv.setText(
                        TimeUtils.date2String(item.getOrderDate(),
                                DateFormat.getDateTimeInstance()));
            } else {
                itemBinding.statusTv.setText(R.string.label_inprogress);
            }
            // A positive coin count shows the coin icon and a compact number. Otherwise a
            // non-empty price is shown without the icon. If there is neither, the whole price row
            // is hidden.
            if (item.coins > 0) {
                itemBinding.priceLl.setVisibility(View.VISIBLE);
                itemBinding.coinIv.setVisibility(View.VISIBLE);
                itemBinding.priceTv.setText(NumberFormatter.formatCompact(item.coins));
            } else if (!TextUtils.isEmpty(item.price)) {
                itemBinding.priceLl.setVisibility(View.VISIBLE);
                itemBinding.coinIv.setVisibility(View.GONE);
                itemBinding.priceTv.setText(item.price);
            } else {
                itemBinding.priceLl.setVisibility(View.GONE);
            }
            itemBinding.usernameTv.setText(mUsername);
            Glide.with(mContext)
                    .load(cover)
                    .placeholder(R.drawable.ic_default_cover)
                    .error(R.drawable.ic_default_cover)
                    .into(itemBinding.userCoverIv);
            // Fetch the next page when the list is close to its end
            if (getItemCount() - position < 5) {
                // Example: with 20 rows, binding positions 16 to 19 gives a difference below 5.
                // The one-second rebinds repeat these calls, and the hasMore and loading guards
                // turn the repeats into no-ops.
                loadData();
            }
        }

        @Override
        public void onClickItem(int position) {
            onItemClick(position);
        }

        @Override
        public DefaultHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Each row is inflated from NewTaskStatusItemBinding, which is the type onBindView
            // casts back to.
            return defaultHolder(
                    NewTaskStatusItemBinding.inflate(
                            inflater, parent,
                            false));
        }
    }
}
