package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.List;

// the coin rewards on offer, one item per kind
public class PromoTaskApiBean extends BaseSocialApiBean {
    public static final int TYPE_REWARD_AD = 0;
    public static final int TYPE_RATE_APP = 1;
    public static final int TYPE_USE_PROMO = 2;
    public static final int TYPE_INVITE = 3;

    public List<Item> tasks;

    public Item rewardAdTask() {
        return find(TYPE_REWARD_AD);
    }

    public Item rateAppTask() {
        return find(TYPE_RATE_APP);
    }

    public Item usePromoTask() {
        return find(TYPE_USE_PROMO);
    }

    public Item inviteTask() {
        return find(TYPE_INVITE);
    }

    public Item find(int type) {
        if (tasks != null) {
            for (Item item : tasks) {
                if (item.type == type) return item;
            }
        }
        return null;
    }

    public static class Item implements NeedKeep {
        public int type;
        public String itemID;
        public long coins;
    }
}
