package com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.List;

/**
 * Top-level holder whose only field is the list of tag categories.
 */
public class TagsJson implements NeedKeep {
    public List<TagCategory> categories;
}
