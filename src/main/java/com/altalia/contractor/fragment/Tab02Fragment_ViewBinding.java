/*
 * Connects Tab02Fragment's view fields to views in the inflated layout and sends clicks on the
 * three status views to its onClick. The constructor looks up each id in source and fails if a
 * view is missing or of the wrong type. It keeps the status views so that unbind can later detach
 * their listeners, clear the fragment's fields and drop its reference to the fragment.
 */
package com.altalia.contractor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.public_store.fragment.FragmentPager;

public class Tab02Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses null to detect a second unbind.
   */
  private Tab02Fragment target;

  private View status1View;

  private View status2View;

  private View status3View;

  @UiThread
  public Tab02Fragment_ViewBinding(final Tab02Fragment target, View source) {
    this.target = target;

    View view;
    target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_header_cursor, "field 'ivCursor'", ImageView.class);
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.fragment_continer, "field 'fragmentPager'", FragmentPager.class);
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.status1, "field 'status1' and method 'onClick'");
    target.status1 = Utils.castView(view, R.id.status1, "field 'status1'", TextView.class);
    status1View = view;
    // The debouncing listener drops a repeated click that comes before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status2, "field 'status2' and method 'onClick'");
    target.status2 = Utils.castView(view, R.id.status2, "field 'status2'", TextView.class);
    status2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status3, "field 'status3' and method 'onClick'");
    target.status3 = Utils.castView(view, R.id.status3, "field 'status3'", TextView.class);
    status3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab02Fragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivCursor = null;
    target.fragmentPager = null;
    target.status1 = null;
    target.status2 = null;
    target.status3 = null;

    // Removing each listener drops the anonymous listener's hold on the fragment.
    status1View.setOnClickListener(null);
    status1View = null;
    status2View.setOnClickListener(null);
    status2View = null;
    status3View.setOnClickListener(null);
    status3View = null;
  }
}
