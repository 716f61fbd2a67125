/*
 * A generic adapter that inflates one data-binding layout for every row and fills it through two
 * binding variable ids chosen by the caller. Items live in an internal list that starts empty.
 * Callers add to that list through getItemList and then notify the adapter. Subclasses override
 * initView to set up what the binding does not cover; it runs after the binding is applied, so it
 * sees the bound values.
 */
package com.altalia.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are data-binding layouts: each row gets its item in the variable itemId and
 * the click listener in the variable clickId. initView runs after each bind, for the parts of a
 * row that binding does not fill.
 */
public class RvBindAdapter<T> extends RecyclerView.Adapter<RvBindAdapter.ViewHolder> {
    protected Context mContext;
    private int layoutId;
    /**
     * itemId and clickId are the ids of the binding variables that receive the item and the
     * OnRvItemClickListener. A layout without such a variable just ignores the call, since
     * setVariable only returns false.
     */
    private int itemId;
    private int clickId;
    /**
     * getItemList returns this list itself, so edits made through it are what the adapter shows.
     */
    private List<T> itemList = new ArrayList<>();
    private OnRvItemClickListener onRvItemClickListener;

    public RvBindAdapter(Context context, int layoutId, int itemId, int clickId) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.itemId = itemId;
        this.clickId = clickId;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public T getItem(int position) {
        return itemList.get(position);
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setVariable(itemId, getItem(position));
        // The listener is copied into the binding at bind time. A listener set after rows are
        // bound reaches them only when they are bound again.
        holder.binding.setVariable(clickId, onRvItemClickListener);
        holder.binding.executePendingBindings();
        // getItemViewType returns 0 unless a subclass overrides it, and every row uses the same
        // layoutId either way.
        initView(holder.itemView, getItemViewType(position), position);
    }

    public void initView(View view, int viewType, int position) {
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
