package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import java.util.List;

/**
 * Response bean with price lists for coins, fans and likes, plus single products and a
 * subscription list.
 */
public class GetPriceBean extends BaseSocialApiBean {
    public List<PriceListBean> coin;
    public List<PriceListBean> fans;
    public List<PriceListBean> like;

    public ProductPriceBean free_fans;
    public List<ProductPriceBean> subs;
    public ProductPriceBean order_detail_coin;
    public ProductPriceBean order_detail_fans;
    public ProductPriceBean order_detail_like;

    /**
     * Returns the products of the first coin list entry whose promote_type is 0, already stripped
     * of subscription items by getProducts. Returns null when coin is null or when no entry has
     * type 0.
     */
    public List<ProductPriceBean> getFkCoins() {
        if (coin == null) {
            return null;
        }
        for (PriceListBean pb : coin) {
            if (pb.promote_type == 0) {
                return pb.getProducts();
            }
        }
        return null;
    }

    /**
     * False when the subscription list is null or empty.
     */
    public boolean hasSubs() {
        return subs != null && !subs.isEmpty();
    }
}
