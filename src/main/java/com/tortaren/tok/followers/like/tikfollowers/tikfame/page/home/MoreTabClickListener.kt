/*
 * Sends clicks from the more tab's rows to a HomeTabMoreFragment handler chosen by index 0 to 3,
 * in the same order setListener uses. target is cast only at click time, so a wrong target fails
 * on the first click, and any other index throws NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.View

class MoreTabClickListener(private val index: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                (target as HomeTabMoreFragment).onAllTaskClick()
            }
            1 -> {
                (target as HomeTabMoreFragment).onSwitchAccountClick()
            }
            2 -> {
                (target as HomeTabMoreFragment).onReportProblemClick()
            }
            3 -> {
                (target as HomeTabMoreFragment).onUserInfoClick()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
