/*
 * Base type for the item_cla_details_product_01 layout binding. It holds four child views and two
 * bindable variables, a ClaDetailsProductEntity and a ClaMoreItemClickListener, and offers inflate
 * and bind factories. The setters are abstract so the concrete class can mark dirty flags and
 * schedule a rebind whenever a variable changes, while the getters just read the protected fields.
 * The factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which defer to ViewDataBinding with this layout id.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.ClaDetailsProductEntity;
import com.melsanor.kaoyan.ui.cladetails.adapter.ClaMoreAdapter;

public abstract class ItemClaDetailsProduct01Binding extends ViewDataBinding {

  @Nullable
  public ClaDetailsProductEntity getData() {
    return mData;
  }

  /**
   * The implementation stores data, flags it dirty and schedules a rebind that refills the text
   * views.
   */
  public abstract void setData(@Nullable ClaDetailsProductEntity data);

  @Nullable
  public ClaMoreAdapter.ClaMoreItemClickListener getListener() {
    return mListener;
  }

  /**
   * Setting it flags the listener dirty; the click handler reads the current value each time the
   * root is tapped.
   */
  public abstract void setListener(@Nullable ClaMoreAdapter.ClaMoreItemClickListener listener);

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView mTvOriginalCost;

  @NonNull
  public final TextView mTvProductName;

  @NonNull
  public final TextView mTvSalePrice;

  @Bindable
  protected ClaDetailsProductEntity mData;

  @Bindable
  protected ClaMoreAdapter.ClaMoreItemClickListener mListener;

  public static ItemClaDetailsProduct01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsProduct01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keeps root for layout parameters and attaches only when attachToRoot is true.
    return ViewDataBinding.<ItemClaDetailsProduct01Binding>inflateInternal(inflater, R.layout.item_cla_details_product_01, root, attachToRoot, component);
  }

  public static ItemClaDetailsProduct01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsProduct01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClaDetailsProduct01Binding>inflateInternal(inflater, R.layout.item_cla_details_product_01, null, false, component);
  }

  public static ItemClaDetailsProduct01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsProduct01Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemClaDetailsProduct01Binding)bind(component, view, R.layout.item_cla_details_product_01);
  }

  protected ItemClaDetailsProduct01Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mImg, TextView mTvOriginalCost, TextView mTvProductName,
      TextView mTvSalePrice) {
    // The four views come from the subclass's bindings array, already cast to their types.
    super(_bindingComponent, _root, _localFieldCount);
    this.mImg = mImg;
    this.mTvOriginalCost = mTvOriginalCost;
    this.mTvProductName = mTvProductName;
    this.mTvSalePrice = mTvSalePrice;
  }
}
