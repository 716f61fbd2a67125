/*
 * Turns a JSON array of applications into map rows of a RecyclerView in a full-width dialog. Row
 * clicks come back through this class to the listener set with setmOnItemClickListener. The rows
 * are built once, in the constructor.
 */
package com.altalia.contractor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.public_store.GsonHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Lists the applications to join the team; each row is agreed (code 1) or turned down (code 2).
 * The dialog closes before the listener runs.
 */
public class ApplyJoinBanzuDialog extends Dialog implements OnRvItemClickListener {

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ApplyJoinBanzuDialog(Context context, JsonArray applyData) {
        super(context, R.style.cp_dialogNoTitle);
        setContentView(R.layout.dialog_apply_join_banzu);
        // Setting the layout after setContentView makes the window span the full width while its
        // height follows the list.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        RvBindAdapter<Map<String, Object>> adapter = new RvBindAdapter<>(context, R.layout.item_banzu_apply, 3, 1);
        // Each element must be a JSON object; getAsJsonObject throws otherwise.
        for (JsonElement apply : applyData) {
            Map<String, Object> map = GsonHelper.toMap(apply.getAsJsonObject());
            // the audit call takes the applicant's id as a number
            map.put("applicat_userid", GsonHelper.joAsInt(apply, "applicat_userid"));
            adapter.getItemList().add(map);
        }
        // The dialog itself receives the row clicks, so it can close before handing the row on.
        adapter.setOnRvItemClickListener(this);
        rv.setAdapter(adapter);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, Object item, int code) {
        // Closing comes first and happens even when no listener is set; a code other than 1 or 2
        // only closes.
        dismiss();
        if (mOnItemClickListener == null) {
            return;
        }
        if (code == 1) {
            mOnItemClickListener.onAgree((Map<String, Object>) item);
        } else if (code == 2) {
            mOnItemClickListener.onTurnDown((Map<String, Object>) item);
        }
    }


    public interface OnItemClickListener {
        void onAgree(Map<String, Object> map);

        void onTurnDown(Map<String, Object> map);
    }
}
