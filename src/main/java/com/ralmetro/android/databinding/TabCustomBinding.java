/*
 * Abstract binding for the tab_custom layout, holding its container, icon and label views, with
 * static factories. The one-argument inflate and bind use the default data binding component. The
 * two-argument forms take a component and delegate to ViewDataBinding with R.layout.tab_custom.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class TabCustomBinding extends ViewDataBinding {
	public final LinearLayout container;

	public final ImageView icon;

	public final TextView label;

	protected TabCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView icon, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.icon = icon;
		this.label = label;
	}

	public static TabCustomBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static TabCustomBinding inflate(LayoutInflater inflater, Object component) {
		// No parent and no attach: the caller must place the returned root itself.
		return (TabCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_custom, null, false, component);
	}

	public static TabCustomBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static TabCustomBinding bind(View view, Object component) {
		return (TabCustomBinding) bind(component, view, R.layout.tab_custom);
	}
}
