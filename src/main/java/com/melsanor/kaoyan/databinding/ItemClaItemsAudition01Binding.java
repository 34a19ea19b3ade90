/*
 * Base type for the item_cla_items_audition_01 layout binding. It holds three TextViews, a plain
 * View and one bindable MultiClaModuleDataEntity, and provides inflate and bind factories. The
 * factories without a component hand DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with this layout id. The constructor only stores the child
 * views passed by a subclass, and setData is abstract so that subclass decides how a new value
 * reaches the views.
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
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity;

public abstract class ItemClaItemsAudition01Binding extends ViewDataBinding {

  @Nullable
  public MultiClaModuleDataEntity getData() {
    return mData;
  }

  public abstract void setData(@Nullable MultiClaModuleDataEntity data);

  @NonNull
  public final TextView mImgPlayStatus;

  @NonNull
  public final TextView mTvChildTitle;

  @NonNull
  public final TextView mTvPlayStatus;

  @NonNull
  public final View v;

  @Bindable
  protected MultiClaModuleDataEntity mData;

  public static ItemClaItemsAudition01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the tree is built with root's layout parameters but left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaItemsAudition01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClaItemsAudition01Binding>inflateInternal(inflater, R.layout.item_cla_items_audition_01, root, attachToRoot, component);
  }

  public static ItemClaItemsAudition01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaItemsAudition01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ItemClaItemsAudition01Binding>inflateInternal(inflater, R.layout.item_cla_items_audition_01, null, false, component);
  }

  public static ItemClaItemsAudition01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaItemsAudition01Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of item_cla_items_audition_01.
    return (ItemClaItemsAudition01Binding)bind(component, view, R.layout.item_cla_items_audition_01);
  }

  protected ItemClaItemsAudition01Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mImgPlayStatus, TextView mTvChildTitle, TextView mTvPlayStatus,
      View v) {
    // Each view arrives already cast by the subclass, and these final fields are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.mImgPlayStatus = mImgPlayStatus;
    this.mTvChildTitle = mTvChildTitle;
    this.mTvPlayStatus = mTvPlayStatus;
    this.v = v;
  }
}
