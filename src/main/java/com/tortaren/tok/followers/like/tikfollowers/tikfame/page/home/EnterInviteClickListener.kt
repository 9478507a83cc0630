/*
 * Sends clicks to an EnterInviteDialog by action number. Action 0 goes to onCancelClick, 1 goes to
 * onContinueClick, and any other number throws.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.View

class EnterInviteClickListener(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View?){
        when (action) {
            0 -> (target as EnterInviteDialog).onCancelClick()
            1 -> (target as EnterInviteDialog).onContinueClick()
            else -> throw NullPointerException()
        }
    }
}
