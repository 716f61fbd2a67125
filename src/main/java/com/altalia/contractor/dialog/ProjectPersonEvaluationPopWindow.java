/*
 * Shows a full-width popup titled 评价 plus the worker's name, with three star bars, a remark field
 * and confirm, blacklist and cancel buttons, all routed to onClick. Confirm packs the three star
 * counts and the remark into a JsonObject for the listener. Blacklist sends only the event, and
 * cancel only closes.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.RatingBarView;
import com.google.gson.JsonObject;

/**
 * Rates a worker after the order: stars for quality, attitude and punctuality (full marks until
 * changed) and a remark; or blacklists him. The popup closes before the listener runs.
 */
public class ProjectPersonEvaluationPopWindow extends BasePopupWindow implements View.OnClickListener {
    private OnSureListener onSureListener;
    /**
     * star1, star2 and star3 in the layout are quality, attitude and punctuality, in that order.
     */
    private RatingBarView quality, attitude, punctual;
    private EditText remark;

    public ProjectPersonEvaluationPopWindow(Context context, String name) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_project_person_evaluation, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.title)).setText("评价" + name);
        quality = contentView.findViewById(R.id.star1);
        attitude = contentView.findViewById(R.id.star2);
        punctual = contentView.findViewById(R.id.star3);
        remark = contentView.findViewById(R.id.content);
        contentView.findViewById(R.id.sure).setOnClickListener(this);
        contentView.findViewById(R.id.blacklist).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // For example, stars 5, 4 and 5 with no remark give quality 5, attitude 4,
                // punctual 5 and content as an empty string; these keys are the names the listener
                // receives.
                JsonObject evaluation = new JsonObject();
                evaluation.addProperty("quality", quality.getStarCount());
                evaluation.addProperty("attitude", attitude.getStarCount());
                evaluation.addProperty("punctual", punctual.getStarCount());
                // An empty remark is sent as an empty string rather than left out, so the object
                // always carries all four keys.
                evaluation.addProperty("content", TextUtils.isEmpty(remark.getText()) ? "" : remark.getText().toString());
                // The values are read before dismiss, and the listener runs with the popup already
                // closed.
                dismiss();
                if (onSureListener != null) {
                    onSureListener.onEvalutionClick(evaluation);
                }
                break;
            case R.id.blacklist:
                dismiss();
                if (onSureListener != null) {
                    onSureListener.onBlacklistClick();
                }
                break;
            // Cancel, and any other view, only closes.
            default:
                dismiss();
                break;
        }
    }

    public interface OnSureListener {
        void onEvalutionClick(JsonObject jsonObject);

        void onBlacklistClick();
    }
}
