/*
 * Abstract binding for the no-data page layout. It holds the guideline, the root ConstraintLayout
 * and the message TextView and declares no bindable variables. Static inflate and bind helpers
 * create or attach it for no_data_page, falling back to the default DataBindingComponent when none
 * is given.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

public abstract class NoDataPageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout mLayoutNoData;

  @NonNull
  public final TextView mTvNoDataPage;

  /**
   * The three views arrive already located by the subclass constructor; nothing here is observed
   * or rendered.
   */
  protected NoDataPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ConstraintLayout mLayoutNoData, TextView mTvNoDataPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.mLayoutNoData = mLayoutNoData;
    this.mTvNoDataPage = mTvNoDataPage;
  }

  @NonNull
  public static NoDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<NoDataPageBinding>inflateInternal(inflater, R.layout.no_data_page, root, attachToRoot, component);
  }

  @NonNull
  public static NoDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so callers must add the returned root themselves.
    return ViewDataBinding.<NoDataPageBinding>inflateInternal(inflater, R.layout.no_data_page, null, false, component);
  }

  public static NoDataPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a no_data_page layout for the cast to hold.
    return (NoDataPageBinding)bind(component, view, R.layout.no_data_page);
  }
}
