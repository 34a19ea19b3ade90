/*
 * Declares the views and bindable variables of the item_cla_items_child_01 row, plus the static
 * entry points that create its binding. A concrete subclass supplies the three setters. The
 * getters here just return the stored fields. inflate and bind go through ViewDataBinding with
 * this layout id, so the object returned is whichever subclass the data binding mapper registers
 * for that layout, cast to this type.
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
import com.melsanor.kaoyan.entity.MultiClaModuleDataEntity;
import com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsChildAdapter;

public abstract class ItemClaItemsChild01Binding extends ViewDataBinding {
  @NonNull
  public final ImageView mImgLiveStatus;

  @NonNull
  public final ImageView mImgPlayStatus;

  @NonNull
  public final ImageView mImgWord;

  @NonNull
  public final TextView mTvChildTitle;

  @NonNull
  public final TextView mTvPlayStatus;

  @NonNull
  public final View v;

  /**
   * Bindable fields are protected so the generated subclass can assign them in its setters. Each
   * getter returns whatever was last stored, which is null until a setter runs.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ClaItemsChildAdapter.ClaItemsChildItemClickListener mListener;

  @Bindable
  protected MultiClaModuleDataEntity mData;

  /**
   * The subclass passes in views it has already found and cast. It decides which slot of the
   * mapped array feeds which field.
   */
  protected ItemClaItemsChild01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mImgLiveStatus, ImageView mImgPlayStatus, ImageView mImgWord, TextView mTvChildTitle,
      TextView mTvPlayStatus, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImgLiveStatus = mImgLiveStatus;
    this.mImgPlayStatus = mImgPlayStatus;
    this.mImgWord = mImgWord;
    this.mTvChildTitle = mTvChildTitle;
    this.mTvPlayStatus = mTvPlayStatus;
    this.v = v;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable ClaItemsChildAdapter.ClaItemsChildItemClickListener listener);

  @Nullable
  public ClaItemsChildAdapter.ClaItemsChildItemClickListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable MultiClaModuleDataEntity data);

  @Nullable
  public MultiClaModuleDataEntity getData() {
    return mData;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout params and the row is not added to it, the usual case for list rows.
   */
  @NonNull
  public static ItemClaItemsChild01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaItemsChild01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through to the library unchanged; a null value means no
    // custom binding component.
    return ViewDataBinding.<ItemClaItemsChild01Binding>inflateInternal(inflater, R.layout.item_cla_items_child_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaItemsChild01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is neither attached nor sized by parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaItemsChild01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClaItemsChild01Binding>inflateInternal(inflater, R.layout.item_cla_items_child_01, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_cla_items_child_01 in its binding, using the default
   * component.
   */
  public static ItemClaItemsChild01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaItemsChild01Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClaItemsChild01Binding)bind(component, view, R.layout.item_cla_items_child_01);
  }
}
