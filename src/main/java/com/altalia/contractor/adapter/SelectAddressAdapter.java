/*
 * Lists place entities with their name, address and a checkbox icon that follows each entity's
 * isSelect flag, and reports a tap with the tapped entity. The adapter never changes the flags
 * itself. The tick moves only after the listener updates isSelect and notifies the adapter, so for
 * a single choice the listener must also clear the old flag.
 */
package com.altalia.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.entity.SelectAddress;

import java.util.List;

/**
 * Places found by the search, the chosen one ticked.
 */
public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {
    private Context mContext;
    private List<SelectAddress> list;
    private OnItemClickListener onItemClickListener;

    public SelectAddressAdapter(Context context, List<SelectAddress> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SelectAddress address = list.get(position);
        holder.name.setText(address.getName());
        holder.address.setText(address.getAddress());
        // The icon is set in both states on every bind, because a recycled holder may still show
        // the other icon.
        holder.check.setImageResource(address.isSelect() ? R.mipmap.icon_checkbox_select : R.mipmap.icon_checkbox_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps; with
                // none set, the tap is dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(address);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the name, address and check views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, address;
        ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            check = itemView.findViewById(R.id.check);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SelectAddress selectAddress);
    }
}
