package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

/**
 * Describes one purchasable product: how it is paid for (money_type), what it delivers
 * (product_type), and its counts and price strings. The six boolean helpers each compare one of
 * these codes against a constant. The object is Parcelable and writes its ten fields in a fixed
 * order that the Parcel constructor reads back.
 */
public class ProductPriceBean implements NeedKeep, Parcelable {
    /**
     * money_type codes. The field defaults to MONEY_TYPE_COIN, and PriceListBean.getProducts drops
     * MONEY_TYPE_SUBS items.
     */
    public static final int MONEY_TYPE_COIN = 0;
    public static final int MONEY_TYPE_INAPP = 1;
    public static final int MONEY_TYPE_SUBS = 2;


    /**
     * product_type codes. That field has no initializer, so it starts at 0, which equals
     * PRODUCT_TYPE_COIN.
     */
    public static final int PRODUCT_TYPE_COIN = 0;
    public static final int PRODUCT_TYPE_FANS = 1;
    public static final int PRODUCT_TYPE_LIKE = 2;

    public String product_id;
    public int money_type = MONEY_TYPE_COIN;
    public int count;
    public int old_count;

    public int product_type;
    public String old_price;
    public String price;
    /**
     * A float price kept alongside the string price. Both are parcelled separately, and nothing
     * here keeps them in step.
     */
    public float price_f;
    public String save;

    public String image_url;

    /**
     * A money_type outside 0 to 2 makes all three payment checks return false.
     */
    public boolean isInappBuy() {
        return money_type == MONEY_TYPE_INAPP;
    }

    public boolean isCoinBuy() {
        return money_type == MONEY_TYPE_COIN;
    }

    public boolean isSubsBuy() {
        return money_type == MONEY_TYPE_SUBS;
    }

    /**
     * A product_type outside 0 to 2 makes all three product checks return false.
     */
    public boolean isCoinProduct() {
        return product_type == PRODUCT_TYPE_COIN;
    }

    public boolean isFansProduct() {
        return product_type == PRODUCT_TYPE_FANS;
    }

    public boolean isLikeProduct() {
        return product_type == PRODUCT_TYPE_LIKE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_id);
        dest.writeInt(this.money_type);
        dest.writeInt(this.count);
        dest.writeInt(this.old_count);
        dest.writeInt(this.product_type);
        dest.writeString(this.old_price);
        dest.writeString(this.price);
        dest.writeFloat(this.price_f);
        dest.writeString(this.save);
        dest.writeString(this.image_url);
    }

    public ProductPriceBean() {
    }

    /**
     * The read order must match writeToParcel exactly, including the float that sits between price
     * and save.
     */
    public ProductPriceBean(Parcel in) {
        this.product_id = in.readString();
        this.money_type = in.readInt();
        this.count = in.readInt();
        this.old_count = in.readInt();
        this.product_type = in.readInt();
        this.old_price = in.readString();
        this.price = in.readString();
        this.price_f = in.readFloat();
        this.save = in.readString();
        this.image_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProductPriceBean> CREATOR = new Parcelable.Creator<ProductPriceBean>() {
        @Override
        public ProductPriceBean createFromParcel(Parcel source) {
            return new ProductPriceBean(source);
        }

        @Override
        public ProductPriceBean[] newArray(int size) {
            return new ProductPriceBean[size];
        }
    };
}
