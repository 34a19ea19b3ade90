/*
 * Declares the views of the pay-success screen and its one bindable value, an OrderSubmitResult,
 * and builds the binding by inflating activity_pay_successful or by binding a view that is already
 * inflated. The eight view fields are final and are filled once by the protected constructor,
 * which only a subclass calls. setData is abstract so that the subclass can record the change and
 * schedule a rebind; getData returns the stored value, which is null until setData is called.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins.
 */
package com.melsanor.kaoyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.OrderSubmitResult;

/**
 * Binding for activity_pay_successful. Its variable is the OrderSubmitResult of the paid order;
 * the WeChat QR code and id groups are filled in by the activity.
 */
public abstract class ActivityPaySuccessfulBinding extends ViewDataBinding {
  /**
   * A constraint Group applies its visibility to every view it references, so one call shows or
   * hides a whole block of views.
   */
  @NonNull
  public final Group mGroupWx;

  @NonNull
  public final Group mGroupWxImg;

  @NonNull
  public final ImageView mImgBack;

  @NonNull
  public final ImageView mImgCopyWx;

  @NonNull
  public final ImageView mImgQrCode;

  @NonNull
  public final TextView mTvEnterClaDetails;

  @NonNull
  public final TextView mTvNotes;

  @NonNull
  public final TextView mTvWx;

  @Bindable
  protected OrderSubmitResult mData;

  /**
   * The view arguments come in alphabetical order of their names rather than in layout order, and
   * the subclass passes its array slots to match that order.
   */
  protected ActivityPaySuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group mGroupWx, Group mGroupWxImg, ImageView mImgBack, ImageView mImgCopyWx,
      ImageView mImgQrCode, TextView mTvEnterClaDetails, TextView mTvNotes, TextView mTvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGroupWx = mGroupWx;
    this.mGroupWxImg = mGroupWxImg;
    this.mImgBack = mImgBack;
    this.mImgCopyWx = mImgCopyWx;
    this.mImgQrCode = mImgQrCode;
    this.mTvEnterClaDetails = mTvEnterClaDetails;
    this.mTvNotes = mTvNotes;
    this.mTvWx = mTvWx;
  }

  /**
   * The implementation below stores the value, marks it dirty and requests a rebind. A null value
   * is accepted and leaves the product name empty.
   */
  public abstract void setData(@Nullable OrderSubmitResult data);

  @Nullable
  public OrderSubmitResult getData() {
    return mData;
  }

  @NonNull
  public static ActivityPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPaySuccessfulBinding>inflateInternal(inflater, R.layout.activity_pay_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySuccessfulBinding>inflateInternal(inflater, R.layout.activity_pay_successful, null, false, component);
  }

  public static ActivityPaySuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_pay_successful layout, because the layout id
    // passed here decides which binding is built.
    return (ActivityPaySuccessfulBinding)bind(component, view, R.layout.activity_pay_successful);
  }
}
