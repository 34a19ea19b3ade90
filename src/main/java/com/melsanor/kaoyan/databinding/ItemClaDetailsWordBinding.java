/*
 * Base type for the item_cla_details_word layout binding. It exposes an ImageView, a TextView and
 * one bindable MaterialsEntity variable. The inflate overloads build the view tree and bind
 * attaches to an existing one, each ending in ViewDataBinding with this layout id. The overloads
 * without a component pass DataBindingUtil's default. setData is left abstract so the concrete
 * class decides what storing a value does.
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
import com.melsanor.kaoyan.entity.MaterialsEntity;

public abstract class ItemClaDetailsWordBinding extends ViewDataBinding {

  @Nullable
  public MaterialsEntity getData() {
    return mData;
  }

  public abstract void setData(@Nullable MaterialsEntity data);

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView mTvTitle;

  @Bindable
  protected MaterialsEntity mData;

  public static ItemClaDetailsWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the layout by R.layout.item_cla_details_word, so the returned type matches only
    // that layout.
    return ViewDataBinding.<ItemClaDetailsWordBinding>inflateInternal(inflater, R.layout.item_cla_details_word, root, attachToRoot, component);
  }

  public static ItemClaDetailsWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller adds the root view itself.
    return ViewDataBinding.<ItemClaDetailsWordBinding>inflateInternal(inflater, R.layout.item_cla_details_word, null, false, component);
  }

  public static ItemClaDetailsWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsWordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_cla_details_word for the cast to hold.
    return (ItemClaDetailsWordBinding)bind(component, view, R.layout.item_cla_details_word);
  }

  protected ItemClaDetailsWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImg, TextView mTvTitle) {
    // The subclass passes 0 for _localFieldCount, since no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.mImg = mImg;
    this.mTvTitle = mTvTitle;
  }
}
