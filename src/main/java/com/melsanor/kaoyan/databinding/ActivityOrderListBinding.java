/*
 * Gives typed access to the views of the activity_order_list layout, and builds that binding
 * either by inflating the layout or by binding a view that is already inflated. Each inflate or
 * bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, and that twin does the work through ViewDataBinding. The four view fields are
 * final and are set once in the protected constructor, which ActivityOrderListBindingImpl calls
 * with the views it maps from the inflated tree.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.melsanor.kaoyan.R;

/**
 * Binding for activity_order_list: a back button, the order list in a SmartRefreshLayout and an
 * included no_data_page (mIncludeNoPage). It has no variables.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImageBack;

  /**
   * The included layout is held as its own binding rather than as a View, so its views are reached
   * through this field.
   */
  @NonNull
  public final NoDataPageBinding mIncludeNoPage;

  @NonNull
  public final RecyclerView mRvOrderList;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding;
   * the subclass passes the count it needs.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImageBack, NoDataPageBinding mIncludeNoPage, RecyclerView mRvOrderList,
      SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImageBack = mImageBack;
    this.mIncludeNoPage = mIncludeNoPage;
    this.mRvOrderList = mRvOrderList;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to root.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no container layout parameters and is not attached, so the
    // caller must add it itself, for example with setContentView.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_order_list layout, because the layout id
    // passed here decides which binding class is built for it.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
