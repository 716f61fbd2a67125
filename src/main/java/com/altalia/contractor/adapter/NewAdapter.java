/*
 * Binds each news entity to a row with its picture, title, creation date and read count. A tap on
 * a row is reported with the tapped view and that entity. The list is held by reference, so the
 * caller updates it and then notifies the adapter. The click handler reads the listener field when
 * the row is tapped, so a listener set after binding still receives taps, and taps are dropped
 * while none is set.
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
import com.altalia.contractor.entity.NewBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A list of news: picture, title, date and reads; a tap opens the article.
 */
public class NewAdapter extends RecyclerView.Adapter<NewAdapter.ViewHolder> {
    private Context mContext;
    private List<NewBean> list;
    private OnItemClickListener onItemClickListener;

    public NewAdapter(Context context, List<NewBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewBean bean = list.get(position);
        holder.title.setText(bean.getWxtitle());
        holder.date.setText(bean.getCreate_date());
        // The count gets the prefix 阅读 and a space, so a count of 12 shows as "阅读 12".
        holder.reads.setText("阅读 " + bean.getReadcount());
        // Glide shows bg_placeholder while the picture loads and also when loading fails.
        // Glide.with(mContext) ties the request to that context's lifecycle, and into() on a
        // recycled image view replaces the request left over from its previous row.
        Glide.with(mContext).load(bean.getPicurl()).placeholder(R.mipmap.bg_placeholder).error(R.mipmap.bg_placeholder).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, date, reads;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            // The read count goes into the view whose id in item_new is phone.
            reads = itemView.findViewById(R.id.phone);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NewBean newBean);
    }
}
