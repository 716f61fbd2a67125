package com.altalia.contractor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.PhotoSelectLayout;
import com.altalia.contractor.entity.Rescuestyle;

import java.util.List;

/**
 * The documents an aid request needs, one photo each: the sample beside it, the required ones
 * marked. An uploaded photo's url is kept in its Rescuestyle, where the form reads it.
 */
public class RescuestyleAdapter extends RecyclerView.Adapter<RescuestyleAdapter.ViewHolder> {
    private Context mContext;
    private List<Rescuestyle> list;

    public RescuestyleAdapter(Context context, List<Rescuestyle> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code rather than from a layout, so DocumentPhoto sets its own layout
        // params.
        return new ViewHolder(new DocumentPhoto(mContext));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Rescuestyle rescuestyle = list.get(position);
        // A recycled slot is pointed at its new document, so later uploads are written there.
        holder.photo.rescuestyle = rescuestyle;
        ((TextView) holder.photo.findViewById(R.id.title)).setText(rescuestyle.getDockind()
                + ("1".equals(rescuestyle.getIsmust()) ? "（必传）" : "（选传）"));
        holder.photo.setRemarkUrl(rescuestyle.getDemourl());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A photo slot that also keeps the uploaded url in its document.
     */
    static class DocumentPhoto extends PhotoSelectLayout {
        Rescuestyle rescuestyle;

        DocumentPhoto(Context context) {
            super(context);
            // RecyclerView.LayoutParams, because the parent is a RecyclerView: full width, as tall
            // as its content.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setImageUrl(String imageUrl) {
            super.setImageUrl(imageUrl);
            // Null until the first bind, when only the slot itself takes the url.
            if (rescuestyle != null) {
                rescuestyle.setImageUrl(imageUrl);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DocumentPhoto photo;

        ViewHolder(DocumentPhoto photo) {
            super(photo);
            this.photo = photo;
        }
    }
}
