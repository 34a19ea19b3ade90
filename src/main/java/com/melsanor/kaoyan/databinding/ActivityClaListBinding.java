/*
 * Holds typed references to the four views of the activity_cla_list layout: two ImageViews,
 * MImageBack and mImageBack, a FrameLayout named mPageContent and the title TextView. It declares
 * no bindable variable. The inflate overloads pass R.layout.activity_cla_list to
 * ViewDataBinding.inflateInternal, defaulting the component to
 * DataBindingUtil.getDefaultComponent(), and bind wraps a view already inflated from that layout.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

public abstract class ActivityClaListBinding extends ViewDataBinding {
	/**
	 * MImageBack and mImageBack differ only in the case of the first letter. Each takes the
	 * constructor argument in its position, so the subclass's argument order decides which view
	 * each name refers to.
	 */
	@NonNull
	public final ImageView MImageBack;

	@NonNull
	public final ImageView mImageBack;

	@NonNull
	public final FrameLayout mPageContent;

	@NonNull
	public final TextView mTvTitle;

	/**
	 * Views are assigned by position, so a concrete binding must pass them in exactly this order.
	 */
	protected ActivityClaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView MImageBack, ImageView imageBack, FrameLayout pageContent,
			TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.MImageBack = MImageBack;
		this.mImageBack = imageBack;
		this.mPageContent = pageContent;
		this.mTvTitle = tvTitle;
	}

	@NonNull
	public static ActivityClaListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityClaListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityClaListBinding>inflateInternal(inflater, R.layout.activity_cla_list, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the root view gets no layout parameters from a container.
	 */
	@NonNull
	public static ActivityClaListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityClaListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<ActivityClaListBinding>inflateInternal(inflater, R.layout.activity_cla_list, null, false, component);
	}

	/**
	 * The view must come from activity_cla_list; the cast relies on the base bind returning this
	 * binding type for it.
	 */
	public static ActivityClaListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityClaListBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityClaListBinding)bind(component, view, R.layout.activity_cla_list);
	}
}
