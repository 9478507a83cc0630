package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.LazyLoadFragment
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.TabGetStarsBinding

/**
 * Home tab 0: earn stars by following.
 */
class HomeTabTaskFragment : LazyLoadFragment<TabGetStarsBinding>() {

    override fun onInflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabGetStarsBinding {
        return TabGetStarsBinding.inflate(inflater, container, false)
    }
}
