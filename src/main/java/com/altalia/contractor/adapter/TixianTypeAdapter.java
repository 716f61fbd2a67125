/*
 * Lists withdrawal targets by name and reports two kinds of tap: choosing a target and unbinding a
 * card. An entity with id 0 is treated as the WeChat wallet: cardName names it 微信零钱 and its unbind
 * view is hidden, so only cards can be unbound. cardName is public and static, so it can label a
 * target without an adapter instance. Both click handlers read the listener field when tapped and
 * do nothing while it is null.
 */
package com.altalia.contractor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.entity.BrankBean;

import java.util.List;

/**
 * Where a withdrawal goes: the blank entry at the top is the WeChat wallet, the others are bank
 * cards, each with its own 解绑.
 */
public class TixianTypeAdapter extends RecyclerView.Adapter<TixianTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<BrankBean> list;
    private OnItemClickListener onItemClickListener;

    public TixianTypeAdapter(Context context, List<BrankBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A card is named by its bank and the last four digits of its number.
     */
    public static String cardName(BrankBean bean) {
        // Id 0 is checked before any card field is read, so the wallet entry needs no bank name or
        // number.
        if (bean.getId() == 0) {
            return "微信零钱";
        }
        // A null number becomes empty, which gives a label ending in "()".
        String no = bean.getCard_no() == null ? "" : bean.getCard_no();
        // Math.max keeps the start index at 0 for numbers shorter than four digits. A 16-digit
        // number keeps indices 12 to 15, while a number "12" is kept whole.
        return bean.getBank_name() + "(" + no.substring(Math.max(0, no.length() - 4)) + ")";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tixian_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BrankBean bean = list.get(position);
        holder.name.setText(cardName(bean));
        // Visibility is set in both cases because recycled holders keep the visibility from their
        // last bind.
        holder.jiebang.setVisibility(bean.getId() == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, bean);
                }
            }
        });
        // The unbind view has its own listener, which takes the tap, so tapping it does not also
        // fire the row's onItemClick.
        holder.jiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onJiebang(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View jiebang;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            // In item_tixian_type, the unbind view has the id clear.
            jiebang = itemView.findViewById(R.id.clear);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BrankBean bean);

        void onJiebang(BrankBean bean);
    }
}
