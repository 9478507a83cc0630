/*
 * Sends the invite dialog's button clicks to an InviteDialog handler chosen by index: 0 is copy, 1
 * is cancel, 2 is invite. target is cast only at click time, and any other index throws
 * NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.View

class InviteButtonClickListener(private val index: Int,private val target:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0->{
                (target as InviteDialog).onCopyClick()
            }
            1->{
                (target as InviteDialog).onCancelClick()
            }
            2->{
                (target as InviteDialog).onInviteClick()
            }
            else->{
                throw NullPointerException()
            }
        }
    }
}
