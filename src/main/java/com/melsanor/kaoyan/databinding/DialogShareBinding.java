/*
 * Declares the share dialog's dismiss text view and its one bindable value, the click listener,
 * and builds the binding by inflating dialog_share or by binding a view that is already inflated.
 * setListener is abstract so that the subclass can record the change; getListener returns the
 * stored listener, which is null until one is set. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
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
import com.melsanor.kaoyan.ui.share.ShareDialog;

/**
 * Binding for dialog_share: five share targets that call listener.shareTo with their SharedType,
 * and a dismiss text.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  /**
   * Only the dismiss text is exposed; the five share targets have no ids and are held privately by
   * the subclass.
   */
  @NonNull
  public final TextView mTvDismiss;

  /**
   * The click callbacks read this field at click time, so a replaced listener takes effect on the
   * next click without any rebind.
   */
  @Bindable
  protected ShareDialog.ShareClickListener mListener;

  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTvDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvDismiss = mTvDismiss;
  }

  public abstract void setListener(@Nullable ShareDialog.ShareClickListener listener);

  @Nullable
  public ShareDialog.ShareClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the root itself, for example as a dialog's content
    // view.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
