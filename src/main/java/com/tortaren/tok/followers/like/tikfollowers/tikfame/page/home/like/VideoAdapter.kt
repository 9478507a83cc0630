/*
 * Shows VideoInfo covers as selectable rows and asks a PagingCallback for more data as the list is
 * bound. A click stores the position in mSelectedPos and redraws every row so only that row is
 * marked selected, and selectedItem reads the item at that position. Binding the last row, while a
 * callback is set and reports canLoadMore, triggers loadNextPage.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.VideoInfoItemBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoInfo
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter

class VideoAdapter(context: Context) : DefaultHolderAdapter<VideoInfo, VideoInfoItemBinding>(context) {

    /**
     * Starts at 0, so the first row is selected before any click and selectedItem returns the
     * first entry once data exists.
     */
    @JvmField
    var mSelectedPos: Int = 0
    @JvmField
    var mCallback: PagingCallback? = null

    fun setCallback(callback: PagingCallback?) {
        this.mCallback = callback
    }

    private fun handleNextPage(position: Int) {
        // With no callback set, no paging happens.
        val callback: PagingCallback = mCallback ?: return
        if (!callback.canLoadMore()) {
            return
        }
        //预加载下一页的数据
        if (position + 1 == itemCount) {
            callback.loadNextPage()
        }
    }

    val selectedItem: VideoInfo?
        get() = get(mSelectedPos)

    override fun onClickItem(position: Int) {
        super.onClickItem(position)
        mSelectedPos = position
        // A full refresh is used so the previously selected row loses its highlight as well as the
        // new row gaining it.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater?, parent: ViewGroup): DefaultHolder<VideoInfoItemBinding> {
        val binding = VideoInfoItemBinding.inflate(inflater!!, parent, false)
        return defaultHolder(binding)
    }

    override fun onBindView(binding: VideoInfoItemBinding, position: Int) {
        // isSelected is set on every bind, so recycled rows do not keep a stale highlight.
        binding.root.isSelected = position == mSelectedPos
        val videoInfo = get(position)
        Glide.with(mContext)
            .load(videoInfo!!.cover)
            .centerCrop()
            .placeholder(R.drawable.img_place_1)
            .into(binding.coverIv)

        handleNextPage(position)
    }

    interface PagingCallback {
        fun canLoadMore(): Boolean
        fun loadNextPage()
    }
}
