package com.altalia.contractor.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

/**
 * Sends the six aid tiles to HomeGuanaiActivity.onClick.
 */
public class HomeGuanaiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeGuanaiActivity target;

  private View viewunion01;

  private View viewunion02;

  private View viewunion03;

  private View viewunion04;

  private View viewunion05;

  private View viewunion06;

  @UiThread
  public HomeGuanaiActivity_ViewBinding(HomeGuanaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGuanaiActivity_ViewBinding(final HomeGuanaiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.union01, "method 'onClick'");
    viewunion01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union02, "method 'onClick'");
    viewunion02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union03, "method 'onClick'");
    viewunion03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union04, "method 'onClick'");
    viewunion04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union05, "method 'onClick'");
    viewunion05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.union06, "method 'onClick'");
    viewunion06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGuanaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewunion01.setOnClickListener(null);
    viewunion01 = null;
    viewunion02.setOnClickListener(null);
    viewunion02 = null;
    viewunion03.setOnClickListener(null);
    viewunion03 = null;
    viewunion04.setOnClickListener(null);
    viewunion04 = null;
    viewunion05.setOnClickListener(null);
    viewunion05 = null;
    viewunion06.setOnClickListener(null);
    viewunion06 = null;

    super.unbind();
  }
}
