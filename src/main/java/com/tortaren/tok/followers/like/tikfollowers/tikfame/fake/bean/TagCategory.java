package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.List;

/**
 * Holds a named tag category and its list of subcategories, and can travel between Android
 * components as a Parcelable. writeToParcel writes the name and then the typed list, and the
 * Parcel constructor must read them back in that same order.
 */
public class TagCategory implements NeedKeep, Parcelable {

    public String name;

    public List<TagSubCategory> subcategories;

    /**
     * Counts the subcategories, giving 0 instead of failing when the list was never set.
     */
    public int categoryCount() {
        return subcategories == null ? 0 : subcategories.size();
    }

    public TagCategory() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.subcategories);
    }

    public TagCategory(Parcel in) {
        this.name = in.readString();
        // Uses TagSubCategory.CREATOR to rebuild each element, so that class's write and read
        // order must also stay matched.
        this.subcategories = in.createTypedArrayList(TagSubCategory.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagCategory> CREATOR = new Parcelable.Creator<TagCategory>() {
        @Override
        public TagCategory createFromParcel(Parcel source) {
            return new TagCategory(source);
        }

        @Override
        public TagCategory[] newArray(int size) {
            return new TagCategory[size];
        }
    };
}
