/*
 * Abstract binding for the order list item layout. It exposes the layout's nine views as public
 * final fields and holds a bindable OrderInfoEntity that a concrete subclass renders. Static
 * inflate and bind helpers create or attach the binding for item_order_list_01. The overloads
 * without a component fall back to DataBindingUtil's default DataBindingComponent.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.OrderInfoEntity;

public abstract class ItemOrderList01Binding extends ViewDataBinding {
  @NonNull
  public final TextView MTvCostNum;

  @NonNull
  public final TextView Rmb;

  @NonNull
  public final TextView mTvOrderCreateDate;

  @NonNull
  public final TextView mTvOrderNum;

  @NonNull
  public final TextView mTvOrderToNext;

  @NonNull
  public final TextView mTvPayStatus;

  @NonNull
  public final TextView mTvPrice;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final View mV01;

  /**
   * Written only by the subclass's setData; getData returns it without triggering any rebind.
   */
  @Bindable
  protected OrderInfoEntity mData;

  /**
   * The views arrive already located by the subclass constructor, and _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected ItemOrderList01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MTvCostNum, TextView Rmb, TextView mTvOrderCreateDate, TextView mTvOrderNum,
      TextView mTvOrderToNext, TextView mTvPayStatus, TextView mTvPrice, TextView mTvTitle,
      View mV01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MTvCostNum = MTvCostNum;
    this.Rmb = Rmb;
    this.mTvOrderCreateDate = mTvOrderCreateDate;
    this.mTvOrderNum = mTvOrderNum;
    this.mTvOrderToNext = mTvOrderToNext;
    this.mTvPayStatus = mTvPayStatus;
    this.mTvPrice = mTvPrice;
    this.mTvTitle = mTvTitle;
    this.mV01 = mV01;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind so the row text updates on
   * the next pass.
   */
  public abstract void setData(@Nullable OrderInfoEntity Data);

  @Nullable
  public OrderInfoEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemOrderList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderList01Binding>inflateInternal(inflater, R.layout.item_order_list_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderList01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemOrderList01Binding>inflateInternal(inflater, R.layout.item_order_list_01, null, false, component);
  }

  public static ItemOrderList01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderList01Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_order_list_01 layout; the cast relies on the binding
    // created for that layout id.
    return (ItemOrderList01Binding)bind(component, view, R.layout.item_order_list_01);
  }
}
