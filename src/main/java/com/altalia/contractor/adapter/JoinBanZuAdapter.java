/*
 * Binds each joined-team entity to a row showing the leader photo, team name, member count and
 * introduction. It sends four kinds of tap to one OnItemClickListener. onBindViewHolder reads the
 * entity by position from the list passed to the constructor, so the caller changes that list and
 * then notifies the adapter. Taps on the row, share, phone and exit views each hand the bound
 * entity to a different listener method. The click handlers read the listener field when tapped,
 * so a listener set after binding still works, and taps do nothing while it is null.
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
import com.altalia.contractor.entity.JoinBanzuBean;
import com.altalia.contractor.public_store.ImageUtils;

import java.util.List;

/**
 * The teams the user joined: the leader's photo, the team's name, size and declaration, with
 * share, call and quit buttons.
 */
public class JoinBanZuAdapter extends RecyclerView.Adapter<JoinBanZuAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference rather than copied, and it must not be null, since getItemCount calls
     * size() on it.
     */
    private List<JoinBanzuBean> list;
    private OnItemClickListener onItemClickListener;

    public JoinBanZuAdapter(Context context, List<JoinBanzuBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_join_banzu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This is final so the click handlers below capture the entity bound now. A recycled
        // holder gets new handlers on its next bind, so a tap always reports the row's current
        // entity.
        final JoinBanzuBean entity = list.get(position);
        // Appending "" makes the argument a String, and a null url becomes the text null.
        ImageUtils.imgUrlRv(holder.avator, entity.getPhotourl() + "");
        // A team name N is shown as "N的班组", and on the next line a count C is shown as "C人".
        holder.name.setText(entity.getGroupname() + "的班组");
        holder.total.setText(entity.getCount_user() + "人");
        holder.describe.setText(entity.getGroupintruduction());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, entity);
                }
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShare(entity);
                }
            }
        });
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCallPhone(entity);
                }
            }
        });
        holder.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onExit(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row, so each bind avoids findViewById; the member
     * count goes into the view with id person_total.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avator;
        TextView name, total, describe;
        View share, phone, exit;

        ViewHolder(View itemView) {
            super(itemView);
            avator = itemView.findViewById(R.id.avator);
            name = itemView.findViewById(R.id.name);
            total = itemView.findViewById(R.id.person_total);
            describe = itemView.findViewById(R.id.describe);
            share = itemView.findViewById(R.id.share);
            phone = itemView.findViewById(R.id.phone);
            exit = itemView.findViewById(R.id.exit);
        }
    }

    /**
     * There is one callback for each tappable part of a row, and each receives the entity bound to
     * that row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, JoinBanzuBean entity);

        void onShare(JoinBanzuBean entity);

        void onCallPhone(JoinBanzuBean entity);

        void onExit(JoinBanzuBean entity);
    }
}
