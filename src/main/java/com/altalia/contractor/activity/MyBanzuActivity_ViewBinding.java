/*
 * Wires the MyBanzuActivity layout into the activity's fields and click handling. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the target. Six
 * of those views also get a debouncing listener that forwards to target.onClick. The one-argument
 * constructor searches from the window's decor view. unbind reverses the work: it nulls the target
 * fields, detaches and drops the six listener views, and then delegates to the base binding; it
 * may run only once.
 */
package com.altalia.contractor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.AutoLineFeedLayout;
import com.altalia.contractor.custom_view.RoundImageView;
import com.altalia.contractor.system.BaseActivity_ViewBinding;

public class MyBanzuActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null, so a second unbind call fails
   * fast.
   */
  private MyBanzuActivity target;

  /**
   * Kept only so unbind can remove the listener from this same view; the other *ClickView fields
   * follow the same pattern.
   */
  private View rlJoinClickView;

  private View listClickView;

  private View gongzhongClickView;

  private View blacklistClickView;

  private View editeClickView;

  private View inviteClickView;

  public MyBanzuActivity_ViewBinding(MyBanzuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, and the base binding receives the same target and
   * source before this class binds its own views.
   */
  public MyBanzuActivity_ViewBinding(final MyBanzuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rlAvator = Utils.findRequiredViewAsType(source, R.id.rl_avator, "field 'rlAvator'", RelativeLayout.class);
    target.avator = Utils.findRequiredViewAsType(source, R.id.avator, "field 'avator'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    // rl_join is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_join, "field 'rlJoin' and method 'onClick'");
    target.rlJoin = Utils.castView(view, R.id.rl_join, "field 'rlJoin'", RelativeLayout.class);
    rlJoinClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps; all six listeners call the same
    // target.onClick, which has to tell the sources apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.joinTotal = Utils.findRequiredViewAsType(source, R.id.join_total, "field 'joinTotal'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.worktype = Utils.findRequiredViewAsType(source, R.id.worktype, "field 'worktype'", AutoLineFeedLayout.class);
    target.personTotal = Utils.findRequiredViewAsType(source, R.id.person_total, "field 'personTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", TextView.class);
    listClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list_index = Utils.findRequiredViewAsType(source, R.id.list_index, "field 'list_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gongzhong, "field 'gongzhong' and method 'onClick'");
    target.gongzhong = Utils.castView(view, R.id.gongzhong, "field 'gongzhong'", TextView.class);
    gongzhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gongzhong_index = Utils.findRequiredViewAsType(source, R.id.gongzhong_index, "field 'gongzhong_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blacklist, "field 'blacklist' and method 'onClick'");
    target.blacklist = Utils.castView(view, R.id.blacklist, "field 'blacklist'", TextView.class);
    blacklistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blacklist_index = Utils.findRequiredViewAsType(source, R.id.blacklist_index, "field 'blacklist_index'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // edite and invite have no field on the activity; they are looked up only to attach the click
    // handler, and the lookup still fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.edite, "method 'onClick'");
    editeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onClick'");
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a repeated unbind throws
    // instead of nulling an already released activity.
    MyBanzuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAvator = null;
    target.avator = null;
    target.name = null;
    target.rlJoin = null;
    target.joinTotal = null;
    target.describe = null;
    target.worktype = null;
    target.personTotal = null;
    target.list = null;
    target.list_index = null;
    target.gongzhong = null;
    target.gongzhong_index = null;
    target.blacklist = null;
    target.blacklist_index = null;
    target.rv = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture target.
    rlJoinClickView.setOnClickListener(null);
    rlJoinClickView = null;
    listClickView.setOnClickListener(null);
    listClickView = null;
    gongzhongClickView.setOnClickListener(null);
    gongzhongClickView = null;
    blacklistClickView.setOnClickListener(null);
    blacklistClickView = null;
    editeClickView.setOnClickListener(null);
    editeClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
