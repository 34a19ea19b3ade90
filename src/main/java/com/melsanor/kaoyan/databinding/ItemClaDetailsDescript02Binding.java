/*
 * Exposes the chapter-number text view and the two guidelines of item_cla_details_descript_02 as
 * final fields. The fields are set once by the constructor from views a subclass has already
 * found. The static overloads either inflate the layout or bind an existing view. Those without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads, which
 * pass the layout id to inflateInternal or bind.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

/**
 * Binding for item_cla_details_descript_02: a chapter number text and two guidelines. It has no
 * variables.
 */
public abstract class ItemClaDetailsDescript02Binding extends ViewDataBinding {
  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Public and final, so code that holds the binding can set the chapter text directly.
   */
  @NonNull
  public final TextView mTvChapterNum;

  /**
   * The subclass passes views it has already located in the inflated tree; this constructor only
   * stores them.
   */
  protected ItemClaDetailsDescript02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, TextView mTvChapterNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.mTvChapterNum = mTvChapterNum;
  }

  @NonNull
  public static ItemClaDetailsDescript02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaDetailsDescript02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false uses root only for layout params.
    return ViewDataBinding.<ItemClaDetailsDescript02Binding>inflateInternal(inflater, R.layout.item_cla_details_descript_02, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClaDetailsDescript02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClaDetailsDescript02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ItemClaDetailsDescript02Binding>inflateInternal(inflater, R.layout.item_cla_details_descript_02, null, false, component);
  }

  public static ItemClaDetailsDescript02Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClaDetailsDescript02Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the mapper creates for this view.
    return (ItemClaDetailsDescript02Binding)bind(component, view, R.layout.item_cla_details_descript_02);
  }
}
