/*
 * Wires TixianTypePopWindow to its inflated layout: it looks up rv and the close and add views,
 * sends clicks on both to target.onViewClicked, and releases everything again in unbind.
 */
package com.altalia.contractor.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;

public class TixianTypePopWindow_ViewBinding implements Unbinder {
  private TixianTypePopWindow target;

  private View closeView;

  private View addView;

  public TixianTypePopWindow_ViewBinding(final TixianTypePopWindow target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id, so a missing view shows up
    // here and not later as a null.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    this.closeView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    this.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TixianTypePopWindow target = this.target;
    // A second unbind call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected by the null check above.
    this.target = null;

    target.rv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point back to target.
    closeView.setOnClickListener(null);
    closeView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
