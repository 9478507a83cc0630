package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Groups a list of products under a duration string and a promote type.
 */
public class PriceListBean implements NeedKeep {
    public static final int PROMOTE_TYPE_NONE = 0;
    public static final int PROMOTE_TYPE_ONE_ITEM = 1;
    public static final int PROMOTE_TYPE_WHOLE_PLACE = 2;

    public List<ProductPriceBean> products;
    public String duration;
    public int promote_type = PROMOTE_TYPE_NONE;

    /**
     * Returns an empty list when products is null or promote_type is PROMOTE_TYPE_ONE_ITEM.
     * Otherwise it returns a new list without subscription products, so for a coin item, an in-app
     * item and a subscription item, only the first two remain. Types 0, 2 and any other value are
     * all filtered this way.
     */
    public List<ProductPriceBean> getProducts() {
        if (products == null) {
            return Collections.emptyList();
        }
        if (promote_type == PROMOTE_TYPE_ONE_ITEM) {
            return Collections.emptyList();
        }
        List<ProductPriceBean> temp = new ArrayList<>();
        for (ProductPriceBean p : products) {
            if (p.isSubsBuy()) {
                continue;
            }
            temp.add(p);
        }
        return temp;
    }
}
