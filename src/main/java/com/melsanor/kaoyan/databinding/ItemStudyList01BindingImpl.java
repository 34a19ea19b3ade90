/*
 * Renders one study progress row and reports taps on it. The product name goes into a private
 * TextView. A ProgressBar gets total as its max and study as its progress, and a text joins study,
 * a separator string resource and total. setData and setLisener set dirty bits 0x1 and 0x2 and
 * request a rebind. executeBindings takes and clears the bits under the lock and refreshes the
 * data-driven views when bit 0x1 or the full-invalidate bit 0x4 is set. It attaches the click
 * wrapper only on a full invalidation. Taps on the root layout reach _internalCallbackOnClick,
 * which hands the current data to the current listener.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.StudyListEntityItem;
import com.melsanor.kaoyan.ui.study.StudyListAdapter;

public class ItemStudyList01BindingImpl extends ItemStudyList01Binding implements com.melsanor.kaoyan.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The image and the untagged study label are found by id and placed in slots 4 and 5; slots 0
    // to 3 hold tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mImg, 4);
    sViewsWithIds.put(R.id._mTvStudy, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final TextView productNameView;

  @NonNull
  private final ProgressBar progressBar;

  // listeners
  private final View.OnClickListener mCallback1;

  public ItemStudyList01BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root, product name, progress bar, progress text, image and label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemStudyList01BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives slot 5 as MTvStudy, slot 4 as mImg and slot 3 as mTvStudyProgress.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mTvStudyProgress.setTag(null);
    // The root, the product name view (slot 1) and the progress bar (slot 2) stay private because
    // the base class has no fields for them.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.productNameView = (android.widget.TextView) bindings[1];
    this.productNameView.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone satisfies both the 0x5 mask and the 0x4 check, so a full pass refreshes
      // every view and attaches the click wrapper.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 selects data and id 2 the listener; any other id returns false.
    if (1 == variableId) {
      setData((com.melsanor.kaoyan.entity.StudyListEntityItem) variable);
    }
    else if (2 == variableId) {
      setLisener((com.melsanor.kaoyan.ui.study.StudyListAdapter.StudyListViewItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable StudyListEntityItem Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLisener(@Nullable StudyListAdapter.StudyListViewItemClickListener Lisener) {
    this.mLisener = Lisener;
    synchronized(this) {
      // Bit 0x2 is outside both masks, so a new listener changes no view; the tap path reads
      // mLisener directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits under the lock keeps setters that run during binding from
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsanor.kaoyan.entity.StudyListEntityItem data = mData;
    com.melsanor.kaoyan.ui.study.StudyListAdapter.StudyListViewItemClickListener lisener = mLisener;
    int dataStudy = 0;
    java.lang.String dataProductName = null;
    java.lang.Integer dataStudy1 = null;
    java.lang.Integer dataTotal = null;
    int dataTotal1 = 0;
    java.lang.String stringConcatDataStudy = null;

    // 0x5 covers data (0x1) and full invalidation (0x4).
    if ((dirtyFlags & 0x5L) != 0) {



                // Example: study 3 and total 10 give max 10, progress 3 and text "3", separator,
                // "10". With null data or null fields, safeUnbox yields 0 for the bar, while the
                // text shows "null" in place of each missing number.
                if (data != null) {
                    // read data.study
                    dataStudy1 = data.getStudy();
                    // read data.product_name
                    dataProductName = data.getProduct_name();
                    // read data.total
                    dataTotal = data.getTotal();
                }


                // read safeUnbox(data.study)
                dataStudy = androidx.databinding.ViewDataBinding.safeUnbox(dataStudy1);

                // read data.study + _mTvStudyProgress.resources.getString(R.string.specialCharacters_01)
                stringConcatDataStudy = dataStudy1 + mTvStudyProgress.getResources().getString(R.string.specialCharacters_01);
                // read safeUnbox(data.total)
                dataTotal1 = androidx.databinding.ViewDataBinding.safeUnbox(dataTotal);

                // read (data.study + _mTvStudyProgress.resources.getString(R.string.specialCharacters_01)) + data.total
                stringConcatDataStudy = stringConcatDataStudy + dataTotal;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvStudyProgress, stringConcatDataStudy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, dataProductName);
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // with an old max of 5 and study 8 of 10, reversing the order would leave the bar at
            // 5.
            this.progressBar.setMax(dataTotal1);
            this.progressBar.setProgress(dataStudy);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation sets 0x4, so the root's click listener is attached once per
            // full rebind, not on each data change.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.melsanor.kaoyan.entity.StudyListEntityItem data = mData;
        // lisener
        com.melsanor.kaoyan.ui.study.StudyListAdapter.StudyListViewItemClickListener lisener = mLisener;
        // lisener != null
        boolean lisenerJavaLangObjectNull = false;



        // A null listener makes the tap do nothing; data is passed even when null.
        lisenerJavaLangObjectNull = (lisener) != (null);
        if (lisenerJavaLangObjectNull) {


            lisener.onStudyListViewItemClickListener(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): lisener
        flag 2 (0x4L): null
    flag mapping end*/
}
