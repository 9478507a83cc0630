/*
 * Pairs a TabFreeStarFragment, exposed to Java as a plain field, with the
 * EnterInviteDialog.OnGetPromoListener type.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.stars

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.EnterInviteDialog

class PromoCodeHandler(@JvmField val fragment: TabFreeStarFragment) : EnterInviteDialog.OnGetPromoListener
