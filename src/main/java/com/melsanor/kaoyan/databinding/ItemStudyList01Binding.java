/*
 * Abstract binding for the study list item layout. It exposes three views and holds a bindable
 * StudyListEntityItem and a click listener, both set through abstract setters a subclass
 * implements. Static inflate and bind helpers create or attach the binding for item_study_list_01,
 * and the overloads without a component use DataBindingUtil's default component.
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
import com.melsanor.kaoyan.entity.StudyListEntityItem;
import com.melsanor.kaoyan.ui.study.StudyListAdapter;

public abstract class ItemStudyList01Binding extends ViewDataBinding {
  @NonNull
  public final TextView MTvStudy;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView mTvStudyProgress;

  /**
   * Source of the product name and progress numbers; the subclass renders it when its setter marks
   * it dirty.
   */
  @Bindable
  protected StudyListEntityItem mData;

  /**
   * Read at tap time by the subclass, so replacing it takes effect on the next click without
   * rebinding any view.
   */
  @Bindable
  protected StudyListAdapter.StudyListViewItemClickListener mLisener;

  /**
   * The three views come already located by the subclass constructor, in the order text, image,
   * progress text.
   */
  protected ItemStudyList01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView MTvStudy, ImageView mImg, TextView mTvStudyProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MTvStudy = MTvStudy;
    this.mImg = mImg;
    this.mTvStudyProgress = mTvStudyProgress;
  }

  public abstract void setData(@Nullable StudyListEntityItem Data);

  @Nullable
  public StudyListEntityItem getData() {
    return mData;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind.
   */
  public abstract void setLisener(@Nullable StudyListAdapter.StudyListViewItemClickListener Lisener
      );

  @Nullable
  public StudyListAdapter.StudyListViewItemClickListener getLisener() {
    return mLisener;
  }

  @NonNull
  public static ItemStudyList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the row is not added to
    // it.
    return ViewDataBinding.<ItemStudyList01Binding>inflateInternal(inflater, R.layout.item_study_list_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudyList01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudyList01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<ItemStudyList01Binding>inflateInternal(inflater, R.layout.item_study_list_01, null, false, component);
  }

  public static ItemStudyList01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudyList01Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_study_list_01 layout for the cast to hold.
    return (ItemStudyList01Binding)bind(component, view, R.layout.item_study_list_01);
  }
}
