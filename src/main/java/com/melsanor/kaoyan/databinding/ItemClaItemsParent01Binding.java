/*
 * Declares the views and bindable variables of the item_cla_items_parent_01 row: a nested
 * RecyclerView, an image, a group title text and the view v. The bindable variables are position,
 * a click listener and MultiClaDetailsRelatedEntity data. Static inflate and bind calls create the
 * binding through ViewDataBinding with this layout id and cast the result to this type. A concrete
 * subclass implements the setters, and the getters return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity;
import com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsAdapter;

public abstract class ItemClaItemsParent01Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mChildRv;

  @NonNull
  public final ImageView mImgPoint;

  @NonNull
  public final TextView mTvGroupTitle;

  @NonNull
  public final View v;

  /**
   * Protected so the generated subclass's setters can assign them. Each stays null until its
   * setter runs.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ClaItemsAdapter.ClaItemsItemClickListener mListener;

  @Bindable
  protected MultiClaDetailsRelatedEntity mData;

  /**
   * The subclass passes in views already found and cast from its mapped array.
   */
  protected ItemClaItemsParent01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mChildRv, ImageView mImgPoint, TextView mTvGroupTitle, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mChildRv = mChildRv;
    this.mImgPoint = mImgPoint;
    this.mTvGroupTitle = mTvGroupTitle;
    this.v = v;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable ClaItemsAdapter.ClaItemsItemClickListener listener);

  @Nullable
  public ClaItemsAdapter.ClaItemsItemClickListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable MultiClaDetailsRelatedEntity data);

  @Nullable
  public MultiClaDetailsRelatedEntity getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false the parent only supplies layout
   * params, and the row is not added to it.
   */
  @NonNull
  public static ItemClaItemsParent01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaItemsParent01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClaItemsParent01Binding>inflateInternal(inflater, R.layout.item_cla_items_parent_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaItemsParent01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is neither attached nor sized by parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaItemsParent01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClaItemsParent01Binding>inflateInternal(inflater, R.layout.item_cla_items_parent_01, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_cla_items_parent_01 in its binding, using the default
   * component.
   */
  public static ItemClaItemsParent01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaItemsParent01Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClaItemsParent01Binding)bind(component, view, R.layout.item_cla_items_parent_01);
  }
}
