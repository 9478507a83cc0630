/*
 * A concrete BindingHolder that adds nothing, for adapters whose rows need no holder logic of
 * their own.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter

import androidx.viewbinding.ViewBinding

class DefaultHolder<B : ViewBinding>(binding: B) :
    BindingHolder<B>(binding)
