/*
 * Declares the binding for the chapter row. It exposes the chapter name TextView and holds three
 * nullable variables: the row index, the click listener and the chapter entity. The setters are
 * abstract, so the implementing class decides how a new value reaches the views. The getters only
 * return the protected fields that class writes. The static inflate overloads create the row from
 * R.layout.item_hor_chapter_rv_01 through inflateInternal, and the bind overloads wrap a view that
 * already has that layout.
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
import com.melsanor.kaoyan.ui.cladetails.adapter.HorChapterRvAdapter;

/**
 * Binding for item_hor_chapter_rv_01, whose root is the chapter name TextView. Its variables are
 * position, listener and a MultiClaModuleDataEntity.
 */
public abstract class ItemHorChapterRv01Binding extends ViewDataBinding {
  @NonNull
  public final TextView mTvClaChapterName;

  @Bindable
  protected Integer mPosition;

  /**
   * Stays null until set, so the code that reads it must handle having no listener.
   */
  @Bindable
  protected HorChapterRvAdapter.HorChapterRvItemClickListener mListener;

  /**
   * The chapter entity for this row, which is null before the first setData.
   */
  @Bindable
  protected MultiClaModuleDataEntity mData;

  protected ItemHorChapterRv01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTvClaChapterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvClaChapterName = mTvClaChapterName;
  }

  /**
   * Abstract, so the implementing subclass both stores the value and acts on it.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(
      @Nullable HorChapterRvAdapter.HorChapterRvItemClickListener listener);

  @Nullable
  public HorChapterRvAdapter.HorChapterRvItemClickListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable MultiClaModuleDataEntity data);

  @Nullable
  public MultiClaModuleDataEntity getData() {
    return mData;
  }

  @NonNull
  public static ItemHorChapterRv01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorChapterRv01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false uses the parent only for layout params. This is the
    // usual form inside a RecyclerView adapter.
    return ViewDataBinding.<ItemHorChapterRv01Binding>inflateInternal(inflater, R.layout.item_hor_chapter_rv_01, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorChapterRv01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorChapterRv01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params from the XML are not applied against
    // any container.
    return ViewDataBinding.<ItemHorChapterRv01Binding>inflateInternal(inflater, R.layout.item_hor_chapter_rv_01, null, false, component);
  }

  public static ItemHorChapterRv01Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorChapterRv01Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from item_hor_chapter_rv_01, and the cast narrows the result to this
    // type.
    return (ItemHorChapterRv01Binding)bind(component, view, R.layout.item_hor_chapter_rv_01);
  }
}
