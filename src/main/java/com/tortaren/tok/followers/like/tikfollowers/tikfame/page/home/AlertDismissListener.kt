/*
 * Supplies a one-button dialog callback that does nothing on click, shared as a single object.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl.OneButtonDialog

object AlertDismissListener : OneButtonDialog.OneButtonClickCallback {
    override fun onClick() {
    }
}
