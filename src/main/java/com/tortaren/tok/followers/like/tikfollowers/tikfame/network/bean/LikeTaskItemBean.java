package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

/**
 * Like order item for one video, adding target and current heart counts, a cover link, a video id,
 * a creation time and a wait time to the OrderTaskItem fields. The parent's fields go into the
 * parcel first, followed by these six in a fixed order that readFromParcel and the Parcel
 * constructor both repeat. Any new field must be added at the same place in all three.
 */
public class LikeTaskItemBean extends OrderTaskItem implements NeedKeep, Parcelable {
    public long needed_hearts;
    public long heart_count;
    public String cover_url;
    public String video_id;
    public String create_time;
    public int wait_time;

    @Override
    public boolean isDone() {
        // Reports done only on an exact match. For example, 0 needed and 0 counted is done, while
        // 120 counted against 100 needed is not.
        return needed_hearts == heart_count;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.needed_hearts = in.readLong();
        this.heart_count = in.readLong();
        this.cover_url = in.readString();
        this.video_id = in.readString();
        this.create_time = in.readString();
        this.wait_time = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.needed_hearts);
        dest.writeLong(this.heart_count);
        dest.writeString(this.cover_url);
        dest.writeString(this.video_id);
        dest.writeString(this.create_time);
        dest.writeInt(this.wait_time);
    }

    public LikeTaskItemBean() {
    }

    public LikeTaskItemBean(Parcel in) {
        // The parent constructor reads order_time, coins, price and order_id before these reads
        // run.
        super(in);
        this.needed_hearts = in.readLong();
        this.heart_count = in.readLong();
        this.cover_url = in.readString();
        this.video_id = in.readString();
        this.create_time = in.readString();
        this.wait_time = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LikeTaskItemBean> CREATOR = new Parcelable.Creator<LikeTaskItemBean>() {
        @Override
        public LikeTaskItemBean createFromParcel(Parcel source) {
            return new LikeTaskItemBean(source);
        }

        @Override
        public LikeTaskItemBean[] newArray(int size) {
            return new LikeTaskItemBean[size];
        }
    };
}
