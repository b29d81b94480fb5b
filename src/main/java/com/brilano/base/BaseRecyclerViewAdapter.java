/*
 * Base for list adapters that keep their rows in an internal list and send taps on any row's root
 * view to one listener, with the constructor's type object passed on every tap. Subclasses supply
 * the layout per view type and the bind step; refreshAdapter replaces the data or re-notifies it.
 */
package com.brilano.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类给出布局、ViewHolder 与绑定，点击在条目根布局上统一回调。
 * The adapter keeps its own copy of the data, because callers hand in the same list each time.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T entity, Object type);
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mDataList = new ArrayList<>();
    protected Object mType;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context, Object type) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mType = type;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void bind(VH holder, T entity, int position);

    public List<T> getDataList() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void refreshAdapter(List<T> list) {
        // Copying before the clear matters when the caller passes getDataList() itself, since
        // clearing first would empty the source. A null list leaves the adapter empty.
        List<T> data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshAdapter(int position) {
        notifyItemChanged(position);
    }

    public void refreshAdapter() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // With 3 items, position 5 binds a null entity instead of throwing, so bind must accept
        // null.
        T entity = position < mDataList.size() ? mDataList.get(position) : null;
        holder.itemView.setOnClickListener(view -> {
            // The position is read when tapped, not when bound, so a moved row reports its current
            // index; a row with no adapter position gives NO_POSITION and is skipped.
            int index = holder.getAdapterPosition();
            if (mOnItemClickListener != null && index != RecyclerView.NO_POSITION && index < mDataList.size()) {
                mOnItemClickListener.onItemClick(view, index, mDataList.get(index), mType);
            }
        });
        // bind runs last, so a row whose bind sets its own listener on the root keeps it.
        bind(holder, entity, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
