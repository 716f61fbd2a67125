/*
 * Shows one row per month with its date and total pay. While that month's bean is marked expanded,
 * one data-binding row per contract appears beneath it. The expanded flag is kept on the bean
 * rather than on the holder, so it survives recycling, and a tap on the header flips the flag and
 * rebinds every row. The adapter passes itself to each contract row as its click handler, and
 * onItemClick turns a tap with code 1 into a ProjectDetailActivity launch carrying the order's id
 * and contactid.
 */
package com.altalia.contractor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.activity.ProjectDetailActivity;
import com.altalia.contractor.databinding.ItemMyOrderItemBinding;
import com.altalia.contractor.entity.ProjectOrderBean;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

/**
 * Income by month: a month's total, and when the month is opened its contracts, each opening the
 * order's detail.
 */
public class ProjectOrderAdapter extends RecyclerView.Adapter<ProjectOrderAdapter.ViewHolder> implements OnRvItemClickListener {
    private Context mContext;
    private List<ProjectOrderBean> list;

    public ProjectOrderAdapter(Context context, List<ProjectOrderBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProjectOrderBean bean = list.get(position);
        holder.date.setText(bean.getDate());
        // The ¥ sign is put before whatever ConstDefine.conversionPrice returns for the pay sum.
        holder.total.setText("¥" + ConstDefine.conversionPrice(bean.getSumworkpay()));
        // The container is cleared on every bind for two reasons: holders are recycled, and a
        // collapsed month must drop the rows it showed while open.
        holder.orders.removeAllViews();
        if (bean.isExpand() && bean.getList() != null) {
            for (JsonElement order : bean.getList()) {
                // Rows are added straight to the container, and each element must be a JSON object
                // or getAsJsonObject throws.
                ItemMyOrderItemBinding binding = ItemMyOrderItemBinding.inflate(LayoutInflater.from(mContext), holder.orders, true);
                binding.setItemMap(GsonHelper.toMap(order.getAsJsonObject()));
                binding.setClick(this);
                binding.executePendingBindings();
            }
        }
        // The listener is set again at each bind so that it captures this position's bean, not the
        // one the holder showed before.
        holder.itemView.findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setExpand(!bean.isExpand());
                // This rebinds every row, not just this one, so the contract rows of other
                // expanded months are rebuilt as well.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A contract row (code 1) opens its order's detail.
     */
    @Override
    public void onItemClick(View view, Object item, int code) {
        if (code == 1) {
            // The cast requires the contract layout to pass a map from String to Object, such as
            // the row's itemMap.
            Map<String, Object> order = (Map<String, Object>) item;
            Intent intent = new Intent(mContext, ProjectDetailActivity.class);
            // If a key is missing, String.valueOf gives the text null instead of throwing.
            intent.putExtra("id", String.valueOf(order.get("id")));
            intent.putExtra("contactid", String.valueOf(order.get("contactid")));
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView date, total;
        LinearLayout orders;

        ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            total = itemView.findViewById(R.id.price);
            orders = itemView.findViewById(R.id.layout);
        }
    }
}
