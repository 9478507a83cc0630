/*
 * Narrows the binding adapter to a single view type. Holder creation ignores the view type, and
 * binding passes only the holder's binding and the position to onBindView. onHolderCreated is an
 * optional hook that runs once for each new holder, for example to attach listeners to views in
 * the binding.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class DefaultHolderAdapter<D, B extends ViewBinding> extends BindingAdapter<D, DefaultHolder<B>> {
    public DefaultHolderAdapter(Context context) {
        super(context);
    }

    public DefaultHolderAdapter(Context context, List<D> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public final DefaultHolder<B> onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // The viewType argument is discarded, so every row is created the same way and the hook
        // runs right after creation.
        DefaultHolder<B> bindingHolder = onCreateViewHolder(inflater, parent);
        onHolderCreated(bindingHolder);
        return bindingHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull DefaultHolder<B> holder, int position) {
        onBindView(holder.mBinding, position);
    }

    public abstract void onBindView(@NonNull B binding, int position);

    public abstract DefaultHolder<B> onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent);

    public void onHolderCreated(BindingHolder<B> holder) {

    }

    public static <B extends ViewBinding> DefaultHolder<B> defaultHolder(B binding) {
        return new DefaultHolder<>(binding);
    }
}
