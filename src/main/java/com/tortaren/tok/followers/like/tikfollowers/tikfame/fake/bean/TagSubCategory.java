package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

/**
 * Pairs a subcategory name with its tags string and parcels them as two strings, name first. The
 * Parcel constructor reads them in the same order, so a new field must go at the same position on
 * both sides.
 */
public class TagSubCategory implements NeedKeep, Parcelable {
    public String name;
    public String tags;

    public TagSubCategory() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.tags);
    }

    /**
     * CREATOR calls this when TagCategory rebuilds its subcategory list.
     */
    public TagSubCategory(Parcel in) {
        this.name = in.readString();
        this.tags = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagSubCategory> CREATOR = new Parcelable.Creator<TagSubCategory>() {
        @Override
        public TagSubCategory createFromParcel(Parcel source) {
            return new TagSubCategory(source);
        }

        @Override
        public TagSubCategory[] newArray(int size) {
            return new TagSubCategory[size];
        }
    };
}
