/*
 * Shows one row per month of wallet records: the month's date and total as given, followed by a
 * child view for each record in that month. Records arrive as raw JSON elements. Each one is
 * turned into a map and bound to its own data-binding row, so the record layout reads its fields
 * by key.
 */
package com.altalia.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.databinding.ItemMyPurseDetailBinding;
import com.altalia.contractor.entity.PurseBean;
import com.altalia.contractor.public_store.GsonHelper;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * The wallet's records by month: the month's total and each record in it.
 */
public class MyPurseAdapter extends RecyclerView.Adapter<MyPurseAdapter.ViewHolder> {
    private Context mContext;
    private List<PurseBean> list;

    public MyPurseAdapter(Context context, List<PurseBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_purse, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurseBean bean = list.get(position);
        holder.date.setText(bean.getDate());
        holder.total.setText(bean.getTotalmoney());
        // Holders are recycled, so the record views of whichever month this holder showed before
        // are removed first. Without this step, records from several months would pile up.
        holder.records.removeAllViews();
        // A month whose list is null shows only its date and total.
        if (bean.getList() != null) {
            for (JsonElement record : bean.getList()) {
                // Passing true for attachToParent adds each record row to the container at once,
                // in list order.
                ItemMyPurseDetailBinding binding = ItemMyPurseDetailBinding.inflate(LayoutInflater.from(mContext), holder.records, true);
                // getAsJsonObject requires every element to be a JSON object, and any other
                // element throws.
                binding.setItemMap(GsonHelper.toMap(record.getAsJsonObject()));
                // Applies the binding now rather than on the next frame, so the row is measured
                // with its text already filled.
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date, total;
        LinearLayout records;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            total = itemView.findViewById(R.id.price);
            records = itemView.findViewById(R.id.layout);
        }
    }
}
