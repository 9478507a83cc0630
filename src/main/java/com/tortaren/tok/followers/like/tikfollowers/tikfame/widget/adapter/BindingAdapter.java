/*
 * A generic RecyclerView adapter base that owns the data list and routes item clicks. Every holder
 * it creates gets an internal listener, which first calls the onClickItem hook and then any
 * listener set by the caller. getItemCount also detects count changes and reports them. The list
 * helpers change the list and refresh the whole view with notifyDataSetChanged. Subclasses supply
 * holder creation, using the shared inflater, and binding.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingAdapter<D, H extends BindingHolder>
        extends RecyclerView.Adapter<H> {
    public Context mContext;
    public List<D> mList;
    public LayoutInflater mInflater;

    /**
     * Last count seen by getItemCount. It starts at 0, so an initially empty list fires the count
     * listener only once it first becomes non-empty.
     */
    public int mPreCount = 0;
    public OnItemCountChangedListener mOnItemCountChangedListener;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Every holder gets this listener rather than mOnItemClickListener itself, so a listener set
     * after holders exist still receives clicks. The hook runs before the external listener.
     */
    public OnItemClickListener mInnerOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            onClickItem(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    };

    public void onClickItem(int position) {
    }

    public BindingAdapter(Context context) {
        this(context, null);
    }

    public BindingAdapter(Context context, List<D> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // The given list is kept by reference, and setList and the add and remove helpers later
        // change that same list object.
        this.mList = list;
    }

    @Override
    @NonNull
    public final H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        H h = onCreateViewHolder(mInflater, parent, viewType);
        h.mOnItemClickListener = mInnerOnItemClickListener;
        return h;
    }

    @NonNull
    public abstract H onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull H holder, int position);

    @Override
    public final int getItemCount() {
        // Change detection relies on RecyclerView calling getItemCount, so the listener fires when
        // the count is next asked for, not when the list changes. For example, going from 3 items
        // to 0 reports 0 on the next call.
        int count = mList == null ? 0 : mList.size();
        if (mPreCount != count) {
            mPreCount = count;
            if (mOnItemCountChangedListener != null) {
                mOnItemCountChangedListener.onItemCountChanged(count);
            }
        }

        return count;
    }

    public interface OnItemCountChangedListener {
        void onItemCountChanged(int count);
    }

    public void setOnItemCountChangedListener(OnItemCountChangedListener listener) {
        this.mOnItemCountChangedListener = listener;
    }

    public List<D> getList() {
        return mList;
    }

    public D get(int position) {
        if (mList == null) {
            return null;
        }

        if (position >= 0 && position < mList.size()) {
            return mList.get(position);
        }
        return null;
    }

    public void setList(List<D> list) {
        // A null argument empties the existing list in place rather than dropping it.
        if (list == null && mList == null) {
            return;
        }

        if (list == null) {
            mList.clear();
            notifyDataSetChanged();
            return;
        }

        if (mList == null) {
            // Only here, when the adapter has no list yet, is a new list made from the argument.
            // Otherwise the elements are copied into the existing list.
            mList = new ArrayList<>(list);
        } else if (mList != list) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void add(D data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(data);
        notifyDataSetChanged();
    }

    public void add(List<D> data) {
        if (data == null) {
            return;
        }

        if (mList == null) {
            mList = new ArrayList<>(data);
        } else {
            mList.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (mList == null) {
            return;
        }

        // Out-of-range positions are ignored instead of throwing.
        if (position < mList.size() && position >= 0) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mList == null) {
            return;
        }
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    public String getString(int id, Object... array) {
        return mContext.getString(id, array);
    }
}
