/*
 * Binds Tab01Fragment's three view fields by looking each required view up by id in the inflated
 * layout, and clears them again in unbind.
 */
package com.altalia.contractor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;

public class Tab01Fragment_ViewBinding implements Unbinder {
	private Tab01Fragment target;

	public Tab01Fragment_ViewBinding(Tab01Fragment target, View source) {
		this.target = target;

		target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		Tab01Fragment target = this.target;
		// unbind may run only once; target is cleared just below, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields stops the fragment from keeping the destroyed views alive.
		target.llEntity = null;
		target.rv = null;
		target.refreshLayout = null;
	}
}
