/*
 * Sends clicks to a GetFansFragment by kind. Kind 0 calls onStarClick, 1 calls onRefreshClick, and
 * any other kind throws NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.View

class GetFansClickListener(
    private val kind: Int,
    private val fragment: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (fragment as GetFansFragment).onStarClick()
            1 -> (fragment as GetFansFragment).onRefreshClick()
            else -> throw NullPointerException()
        }
    }

}
