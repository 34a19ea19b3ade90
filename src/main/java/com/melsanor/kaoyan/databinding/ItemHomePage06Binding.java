/*
 * Stores the three id-bearing views of layout item_home_page_06 as final, non-null fields, and
 * provides static inflate and bind factories for the binding. Overloads that omit the component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated versions. Only those
 * deprecated versions pass R.layout.item_home_page_06 to ViewDataBinding. The concrete subclass
 * resolves the views from the inflated tree and passes them to the protected constructor, which
 * only assigns them.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_home_page_06, a titled horizontal live-course list. MTvTitle comes from the id
 * _mTvTitle. It has no variables.
 */
public abstract class ItemHomePage06Binding extends ViewDataBinding {
  @NonNull
  public final TextView MTvTitle;

  @NonNull
  public final RecyclerView mRvItemHomePage06;

  @NonNull
  public final TextView mTvOpenMore;

  /**
   * The parameters follow the slot order that the subclass casts: MTvTitle from slot 1,
   * mRvItemHomePage06 from slot 2 and mTvOpenMore from slot 3.
   */
  protected ItemHomePage06Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MTvTitle, RecyclerView mRvItemHomePage06, TextView mTvOpenMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MTvTitle = MTvTitle;
    this.mRvItemHomePage06 = mRvItemHomePage06;
    this.mTvOpenMore = mTvOpenMore;
  }

  @NonNull
  public static ItemHomePage06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomePage06Binding>inflateInternal(inflater, R.layout.item_home_page_06, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePage06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePage06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // and supply its layout parameters.
    return ViewDataBinding.<ItemHomePage06Binding>inflateInternal(inflater, R.layout.item_home_page_06, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_home_page_06 rather than inflating a new one.
   */
  public static ItemHomePage06Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePage06Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomePage06Binding)bind(component, view, R.layout.item_home_page_06);
  }
}
