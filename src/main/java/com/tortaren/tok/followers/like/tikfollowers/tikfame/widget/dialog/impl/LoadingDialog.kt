/*
 * A dialog fragment that shows the loading layout on a transparent-background theme; it binds no
 * views and returns false from the base class's shouldCancel hook.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.text.StringDecoder

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.DialogLoadingBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class LoadingDialog : BaseDialogFragment() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        StringDecoder.decode("")
        // Inflated with attachToParent false so the fragment adds the root itself; the binding is
        // not kept, since bindView uses nothing from it.
        val binding = DialogLoadingBinding
            .inflate(inflater, parent, false)
        return binding.getRoot()
    }

    override fun bindView(root: View) {
        StringDecoder.decode("")
    }

    override fun getTheme(): Int {
        return R.style.TransparentBg
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
