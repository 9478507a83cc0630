/*
 * Inflates or wraps the fk_main layout and keeps typed references to its drawer, menu container,
 * four tab text views, divider and ViewPager2, so callers avoid repeated lookups. Callers either
 * call inflate, which builds the view tree and passes it to bind, or call bind directly on a tree
 * inflated elsewhere. bind resolves each child by id once and throws NullPointerException if any
 * is absent. All fields are final and set only by the constructor, so one instance always reflects
 * one view tree.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.TintDrawableTextView;

public final class FkMainBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to DrawerLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final View dividerV;

  /**
   * Looked up by id under the root; a view's findViewById also matches the view itself, so this
   * can be the same object as rootView if the root carries that id.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout drawerMenu;

  @NonNull
  public final TintDrawableTextView tabAiTag;

  @NonNull
  public final TintDrawableTextView tabCustomTags;

  @NonNull
  public final TintDrawableTextView tabTrendingTags;

  @NonNull
  public final TintDrawableTextView tabVideos;

  @NonNull
  public final ViewPager2 viewPager;

  public FkMainBinding(@NonNull DrawerLayout rootView, @NonNull View dividerV,
      @NonNull DrawerLayout drawer, @NonNull FrameLayout drawerMenu,
      @NonNull TintDrawableTextView tabAiTag, @NonNull TintDrawableTextView tabCustomTags,
      @NonNull TintDrawableTextView tabTrendingTags, @NonNull TintDrawableTextView tabVideos,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dividerV = dividerV;
    this.drawer = drawer;
    this.drawerMenu = drawerMenu;
    this.tabAiTag = tabAiTag;
    this.tabCustomTags = tabCustomTags;
    this.tabTrendingTags = tabTrendingTags;
    this.tabVideos = tabVideos;
    this.viewPager = viewPager;
  }

  /**
   * Returns the DrawerLayout the binding was built with, ready to pass to setContentView or return
   * from a fragment.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a parent.
   */
  @NonNull
  public static FkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FkMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, while a non-null
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fk_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkMainBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and ends in the exception below.
    int id;
    // Labeled block: each step stores its id, then breaks out on null, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.divider_v;
      View dividerV = rootView.findViewById(id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.drawer;
      DrawerLayout drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawerMenu;
      FrameLayout drawerMenu = rootView.findViewById(id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.tab_ai_tag;
      TintDrawableTextView tabAiTag = rootView.findViewById(id);
      if (tabAiTag == null) {
        break missingId;
      }

      id = R.id.tab_custom_tags;
      TintDrawableTextView tabCustomTags = rootView.findViewById(id);
      if (tabCustomTags == null) {
        break missingId;
      }

      id = R.id.tab_trending_tags;
      TintDrawableTextView tabTrendingTags = rootView.findViewById(id);
      if (tabTrendingTags == null) {
        break missingId;
      }

      id = R.id.tab_videos;
      TintDrawableTextView tabVideos = rootView.findViewById(id);
      if (tabVideos == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a DrawerLayout.
      return new FkMainBinding((DrawerLayout) rootView, dividerV, drawer, drawerMenu, tabAiTag,
          tabCustomTags, tabTrendingTags, tabVideos, viewPager);
    }
    // Missing views surface here as NullPointerException, so a broken layout fails at bind time
    // rather than on first use.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
