/*
 * Sends task-tab clicks to one of six HomeTabTaskFragment handlers by index: 0 is retry, 1 is
 * cover, 2 is help, 3 is star, 4 is skip, 5 is follow. target is cast only at click time, and any
 * other index throws NullPointerException.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.View

class TaskTabClickListener(private val index: Int,private val target:Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0->{
                (target as HomeTabTaskFragment).onRetryClick()
            }
            1->{
                (target as HomeTabTaskFragment).onCoverClick()
            }
            2->{
                (target as HomeTabTaskFragment).onHelpClick()
            }
            3->{
                (target as HomeTabTaskFragment).onStarClick()
            }
            4->{
                (target as HomeTabTaskFragment).onSkipClick()
            }
            5->{
                (target as HomeTabTaskFragment).onFollowClick()
            }
            else->{
                throw NullPointerException()
            }
        }
    }
}
