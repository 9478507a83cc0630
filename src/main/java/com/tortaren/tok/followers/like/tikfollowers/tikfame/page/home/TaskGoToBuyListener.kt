/*
 * When the no-task dialog's button is pressed, asks the home screen to select tab index 2.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

class TaskGoToBuyListener : NoTaskDialog.GoToBuyListener {
    override fun onGoToBuy() {
        HomeActivity.postTabSelect(2)
    }
}
