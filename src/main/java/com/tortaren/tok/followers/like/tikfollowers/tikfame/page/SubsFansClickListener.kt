/*
 * Routes clicks from SubsFansActivity's views by a fixed index. Index 0 closes the activity, 1
 * calls launchSubs, and any other index throws NullPointerException. The target must be a
 * SubsFansActivity.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page

import android.view.View

class SubsFansClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                target as SubsFansActivity
                target.finish()
            }

            1 -> {
                target as SubsFansActivity
                target.launchSubs()
            }

            else -> throw NullPointerException()
        }
    }
}
