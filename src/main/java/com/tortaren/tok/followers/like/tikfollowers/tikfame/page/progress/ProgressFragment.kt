/*
 * Shows a paged, three-column grid of the user's task progress, either follow tasks or like tasks
 * as chosen by a boolean argument read in onCreate. lazyInit builds the grid with TaskAdapter and
 * requests the first page. loadData then asks TaskApi for pages by cursor and appends the results
 * to the adapter. The loading and hasMore flags stop overlapping requests and requests after the
 * last page. Binding a cell near the end of the list asks for the next page, and tapping a cell
 * opens a dialog with that task's counts.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.progress

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager

import app.text.StringDecoder
import app.analytics.Analytics
import app.feed.tasks.TaskApi
import app.network.callback.ResultCallback
import app.util.NumberFormatter
import app.util.UserStore

import com.bumptech.glide.Glide
import app.ui.toast.helper.ToastUtil

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.FullRvBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TaskStatusItemBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTaskItemBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTasksApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTaskItemBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTasksApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog

import java.util.ArrayList

class ProgressFragment : LazyLoadFragment<FullRvBinding>() {
    /**
     * Cover URL of the stored user, shown in every follow-task cell; it becomes empty if reading
     * the user fails.
     */
    private var mProfilePicUrl: String? = null
    private val mApi = TaskApi()
    private var mAdapter: TaskAdapter? = null
    /**
     * Set once in onCreate from KEY_FOLLOW; it picks which API is called and which bean type the
     * casts in onItemClick and onBindView expect.
     */
    private var mFollow = false

    private var loading = false
    /**
     * Starts true and is replaced by the server's has_more after each successful page.
     */
    private var hasMore = true
    /**
     * Zero means no page has loaded yet; each success replaces it with the server's cursor for the
     * next request.
     */
    private var cursor = 0L

    override fun lazyInit() {
        super.lazyInit()
        // Any Throwable from the user store is caught, so the grid still builds and Glide shows
        // the placeholder instead.
        mProfilePicUrl = try {
            UserStore.getUserData().coverUrl()
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
        mAdapter = TaskAdapter(requireContext())
        mBinding!!.rv.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding!!.rv.adapter = mAdapter

        // These indicators are hidden again by a successful page or by onFinish on the first page.
        mBinding?.loadingBar?.visibility = View.VISIBLE
        mBinding?.loadingTv?.visibility = View.VISIBLE
        loadData()
    }

    private fun loadData() {
        // Calls from onBindView can repeat quickly while scrolling; this guard allows only one
        // request at a time and none once the last page has been reached.
        if (!hasMore || loading) return
        if (cursor > 0) {
            ToastUtil.show(StringDecoder.decode(""))
        }

        loading = true

        if (mFollow) {
            mApi.fetchFollowTasks(UserStore.getUserId(), cursor, object : ResultCallback<FollowTasksApiBean> {
                override fun onFinish() {
                    loading = false
                    // Only while the cursor is still 0, which means no success has advanced it,
                    // does onFinish show the toast and hide the indicators.
                    if (cursor == 0L) {
                        ToastUtil.show(StringDecoder.decode(""))
                        mBinding?.loadingBar?.visibility = View.GONE
                        mBinding?.loadingTv?.visibility = View.GONE
                    }
                }

                override fun onSuccess(data: FollowTasksApiBean) {
                    loading = false
                    // Both task types go into one Parcelable list so a single adapter type can
                    // hold either kind; null tasks add nothing, but hasMore and cursor are still
                    // updated.
                    val beans = ArrayList<Parcelable>()
                    data.tasks?.let {
                        beans.addAll(it)
                        mAdapter?.apply { add(beans) }
                    }
                    // For example, has_more false makes every later loadData call return at once.
                    hasMore = data.has_more
                    cursor = data.cursor
                    mBinding?.loadingBar?.visibility = View.GONE
                    mBinding?.loadingTv?.visibility = View.GONE
                }
            })
        } else {
            mApi.fetchLikeTasks(UserStore.getUserId(), cursor, object : ResultCallback<LikeTasksApiBean> {
                override fun onFinish() {
                    loading = false
                    if (cursor == 0L) {
                        ToastUtil.show(StringDecoder.decode(""))
                        mBinding?.loadingBar?.visibility = View.GONE
                        mBinding?.loadingTv?.visibility = View.GONE
                    }
                }

                // Same handling as the follow branch, for like-task pages.
                override fun onSuccess(data: LikeTasksApiBean) {
                    loading = false
                    val beans = ArrayList<Parcelable>()
                    data.tasks?.let {
                        beans.addAll(it)
                        mAdapter?.apply { add(beans) }
                    }
                    hasMore = data.has_more
                    cursor = data.cursor
                    mBinding?.loadingBar?.visibility = View.GONE
                    mBinding?.loadingTv?.visibility = View.GONE
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the pending requests keeps their callbacks from touching the binding after the
        // fragment is gone.
        mApi.disposables.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment is created without arguments;
        // UserTaskStatusActivity always supplies a bundle.
        val arguments = this.arguments!!
        this.mFollow = arguments.getBoolean(KEY_FOLLOW, false)
    }

    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): FullRvBinding {
        return FullRvBinding.inflate(inflater, container, false)
    }


    private fun onItemClick(pos: Int) {
        val item = mAdapter!![pos]
        // A null item at that position means the tap is ignored.
        item ?: return
        Analytics.logEvent20(StringDecoder.decode(""))
        val pendingText = StringDecoder.decode("")
        // The cast is valid only because mFollow also decided which bean type was loaded into the
        // adapter.
        val msg = if (mFollow) {
            (item as FollowTaskItemBean).let {
                getString(
                    R.string.s7_3_task_hover_follow_msg, if (it.isDone) StringDecoder.decode("") else pendingText,
                    NumberFormatter.formatPlain(it.followed_count), NumberFormatter.formatPlain(it.needed_followers)
                )
            }
        } else {
            (item as LikeTaskItemBean).let {
                getString(
                    R.string.s7_3_task_hover_like_msg, if (it.isDone) StringDecoder.decode("") else pendingText,
                    NumberFormatter.formatPlain(it.heart_count), NumberFormatter.formatPlain(it.needed_hearts)
                )
            }
        }

        val builder = OneButtonDialog.builder()
        builder.setContentResource(R.string.tips)
        builder.setTextResource(R.string.ok)
        // The formatted message goes into the dialog's arguments under KEY_CONTENT.
        builder.arguments.putString(OneButtonDialog.KEY_CONTENT, msg)
        builder.show(childFragmentManager)
    }

    /**
     * An inner class, so it can read mFollow and mProfilePicUrl and call loadData and onItemClick
     * on the fragment.
     */
    inner class TaskAdapter(context: Context) :
        DefaultHolderAdapter<Parcelable, TaskStatusItemBinding>(context) {

        override fun onCreateViewHolder(
            inflater: LayoutInflater?,
            group: ViewGroup
        ): DefaultHolder<TaskStatusItemBinding> {
            return defaultHolder(
                TaskStatusItemBinding.inflate(inflater!!, group, false)
            )
        }

        override fun onClickItem(position: Int) {
            this@ProgressFragment.onItemClick(position)
        }

        override fun onBindView(binding: TaskStatusItemBinding, position: Int) {
            val item = this[position]
            // Follow cells show the user's own cover, while like cells show the cover_url of each
            // item.
            val picUrl = if (mFollow) {
                item as FollowTaskItemBean
                binding.statusTv.text = String.format(
                    StringDecoder.decode(""),
                    NumberFormatter.formatPlain(item.followed_count),
                    NumberFormatter.formatPlain(item.needed_followers)
                )
                mProfilePicUrl
            } else {
                item as LikeTaskItemBean
                binding.statusTv.text = String.format(
                    StringDecoder.decode(""),
                    NumberFormatter.formatPlain(item.heart_count),
                    NumberFormatter.formatPlain(item.needed_hearts)
                )
                item.cover_url
            }

            Glide.with(mContext).load(picUrl)
                .placeholder(R.drawable.sr_holder_square)
                .error(R.drawable.sr_holder_square).into(binding.userCoverIv)

            // fetch the next page when close to the end of the list
            if (this.itemCount - position < 5) {
                // For example, with 30 items, binding position 26 gives 30 - 26 = 4, which is
                // below 5 and triggers a load; position 25 gives 5 and does not.
                loadData()
            }

        }

    }

    companion object {
        @JvmField
        val KEY_FOLLOW: String = StringDecoder.decode("")
    }

}
