/*
 * Binds subscription offers into list rows showing the follower count and price. When
 * ownedPurchase is set, the row whose product id matches the owned purchase's first sku shows a
 * check icon instead of its price. ownedPurchase is read only inside onBindView, so a change to it
 * shows up only in rows that are bound again.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.item.ItemSource
import app.text.StringDecoder
import app.util.NumberFormatter
import app.util.device.CommonUtils
import app.view.binding.helper.KeyBuilder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ItemSubsFansBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter

class SubsFansAdapter(context: Context) :
    DefaultHolderAdapter<ProductPriceBean, ItemSubsFansBinding>(context) {

    var ownedPurchase: ItemSource? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DefaultHolder<ItemSubsFansBinding> {
        StringDecoder.decode("")
        StringDecoder.decode("")

        return defaultHolder(
            ItemSubsFansBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindView(
        binding: ItemSubsFansBinding,
        position: Int
    ) {
        StringDecoder.decode("")

        // Assumes every bound position holds an item.
        val productPriceBean = get(position)!!

        binding.fansTv.text = NumberFormatter.formatPlain(
            productPriceBean.count.toLong()
        )

        KeyBuilder.applyVisibility("", binding.priceTv, View.VISIBLE)
        binding.priceTv.text = productPriceBean.price

        if (ownedPurchase != null) {
            // Only the first sku of the owned purchase is compared with the row's product id.
            if (ownedPurchase!!.skus()[0] == productPriceBean.product_id) {
                KeyBuilder.applyVisibility("", binding.saveTv, View.GONE)
                KeyBuilder.applyVisibility("", binding.priceTv, View.GONE)
                binding.checkedIv.visibility = View.VISIBLE
            } else {
                KeyBuilder.applyVisibility("", binding.saveTv, View.VISIBLE)
                KeyBuilder.applyVisibility("", binding.priceTv, View.VISIBLE)
                binding.checkedIv.visibility = View.GONE
            }
        } else {
            KeyBuilder.applyVisibility("", binding.saveTv, View.VISIBLE)
            KeyBuilder.applyVisibility("", binding.priceTv, View.VISIBLE)
            binding.checkedIv.visibility = View.GONE
        }

        // This check runs after the ownership block, so its result decides the save label's
        // visibility in every row, including the owned one.
        if (CommonUtils.isBlank(productPriceBean.save)) {
            KeyBuilder.applyVisibility("", binding.saveTv, View.GONE)
        } else {
            KeyBuilder.applyVisibility("", binding.saveTv, View.VISIBLE)
            binding.saveTv.text = CommonUtils.buildStyledTitle(productPriceBean.save)
        }
    }
        
}
