/*
 * A view holder that keeps a view binding and reports taps on its root view to a click listener
 * that the adapter assigns after construction.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.listener.OnItemClickListener;

public abstract class BindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public OnItemClickListener mOnItemClickListener;
    public final B mBinding;

    public BindingHolder(B binding) {
        super(binding.getRoot());

        this.mBinding = binding;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                // getAdapterPosition is negative (NO_POSITION) while the item is removed or
                // waiting for a layout update, so such taps are dropped.
                if (adapterPosition < 0) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }
}
