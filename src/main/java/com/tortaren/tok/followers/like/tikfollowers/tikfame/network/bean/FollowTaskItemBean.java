package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

/**
 * Follow order item that adds a target and a current follower count, a creation time string and a
 * wait time to the shared OrderTaskItem fields. Parcelling writes the parent's four fields first
 * and then these four. Both readFromParcel and the Parcel constructor read them back in that same
 * order, so all three must change together.
 */
public class FollowTaskItemBean extends OrderTaskItem implements NeedKeep, Parcelable {
    public long needed_followers;
    public long followed_count;
    public String create_time;
    public int wait_time;

    @Override
    public boolean isDone() {
        // Reports done only when the two counts are exactly equal, so a count past the target,
        // such as 105 of 100, is not treated as done.
        return followed_count == needed_followers;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // The parent fields must be read first because writeToParcel writes them first.
        super.readFromParcel(in);
        this.needed_followers = in.readLong();
        this.followed_count = in.readLong();
        this.create_time = in.readString();
        this.wait_time = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.needed_followers);
        dest.writeLong(this.followed_count);
        dest.writeString(this.create_time);
        dest.writeInt(this.wait_time);
    }

    public FollowTaskItemBean() {
    }

    public FollowTaskItemBean(Parcel in) {
        super(in);
        this.needed_followers = in.readLong();
        this.followed_count = in.readLong();
        this.create_time = in.readString();
        this.wait_time = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FollowTaskItemBean> CREATOR = new Parcelable.Creator<FollowTaskItemBean>() {
        @Override
        public FollowTaskItemBean createFromParcel(Parcel source) {
            return new FollowTaskItemBean(source);
        }

        @Override
        public FollowTaskItemBean[] newArray(int size) {
            return new FollowTaskItemBean[size];
        }
    };
}
