/*
 * Binds a list of ProductPriceBean entries into ItemBuyFansLikesBinding rows, with mFans, fixed at
 * construction, choosing the fans or likes icon and count label for every row. Each bind formats
 * the item's count and shows its price, with the coin icon visible only when isCoinBuy is set and
 * the save badge shown only when save is not blank.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.like

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.util.NumberFormatter
import app.util.device.CommonUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ItemBuyFansLikesBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter

/**
 * mFans is a val exposed as a JvmField so Java callers read it as a plain field; it cannot change
 * after the adapter is built.
 */
class PriceCoinAdapter(context: Context, @JvmField val mFans: Boolean) :
    DefaultHolderAdapter<ProductPriceBean, ItemBuyFansLikesBinding>(context) {

    override fun onCreateViewHolder(inflater: LayoutInflater?, parent: ViewGroup): DefaultHolder<ItemBuyFansLikesBinding> {
        // The inflater is asserted non-null, and attachToRoot is false because the list attaches
        // the row itself.
        val binding = ItemBuyFansLikesBinding.inflate(inflater!!, parent, false)
        return defaultHolder(binding)
    }

    override fun onBindView(binding: ItemBuyFansLikesBinding, position: Int) {
        with(binding) {
            if (mFans) {
                icon.setImageResource(R.drawable.icon_fans_1)
                countSuffix.setText(R.string.beautify_total_fans)
            } else {
                icon.setImageResource(R.drawable.icon_like_2)
                countSuffix.setText(R.string.beautify_total_likes)
            }

            val item = get(position)
            // The count is widened to Long for NumberFormatter.formatPlain; a null item at this
            // position throws here.
            fansTv.text = NumberFormatter.formatPlain(item!!.count.toLong())
            if (item.isCoinBuy) {
                priceTv.text = item.price
                coinIv.isVisible = true
            } else {
                priceTv.text = item.price
                coinIv.isVisible = false
            }

            // Visibility is set in both branches because recycled rows would otherwise keep the
            // badge state of their previous item.
            if (CommonUtils.isBlank(item.save)) {
                saveTv.isVisible = false
            } else {
                saveTv.isVisible = true
                saveTv.text = CommonUtils.buildStyledTitle(item.save)
            }
        }
    }
}
