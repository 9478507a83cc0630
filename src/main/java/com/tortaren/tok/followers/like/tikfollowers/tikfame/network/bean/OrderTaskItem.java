package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.Date;

/**
 * Shared base for follow and like orders. It holds the order time, coin cost, price string and
 * order id, and writes them to a parcel in that order, which readFromParcel and the Parcel
 * constructor repeat. Subclasses append their own fields after these and decide completion through
 * isDone.
 */
public abstract class OrderTaskItem implements Parcelable, NeedKeep {
    public long order_time;
    public int coins;
    public String price;
    public String order_id;

    public Date getOrderDate() {
        // Treats order_time as seconds, so 1000 becomes 1,000,000 ms. Because order_time is a
        // long, the multiplication is done in long arithmetic and does not overflow an int.
        return new Date(order_time * 1000);
    }

    public abstract boolean isDone();

    public void readFromParcel(Parcel in) {
        this.order_time = in.readLong();
        this.coins = in.readInt();
        this.price = in.readString();
        this.order_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.order_time);
        dest.writeInt(this.coins);
        dest.writeString(this.price);
        dest.writeString(this.order_id);
    }

    public OrderTaskItem() {
    }

    public OrderTaskItem(Parcel in) {
        this.order_time = in.readLong();
        this.coins = in.readInt();
        this.price = in.readString();
        this.order_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
