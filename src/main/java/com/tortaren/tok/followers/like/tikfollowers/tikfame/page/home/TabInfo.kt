/*
 * Holds a pager tab's title, tab view and page fragment, all fixed at construction and read-only
 * afterwards.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.View

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment

/** A tab of a screen's pager: its title, its tab view and its page. */
class TabInfo constructor(@NonNull title: String, @NonNull view: View, @NonNull fragment: Fragment) {
    val title: String
    val view: View
    val fragment: Fragment

    init {
        this.title = title
        this.view = view
        this.fragment = fragment
    }
}
