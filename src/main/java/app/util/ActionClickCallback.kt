package app.util

import app.ui.dialog.ActionCallback
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UpDialog

/**
 * UpDialog's button callback: carries the action its Cancel button starts.
 */
class ActionClickCallback(@JvmField val action: ActionCallback?) : UpDialog.ClickCallback
