/*
 * Connects the views of the pay-success layout to the binding and keeps one text view showing the
 * product name of the current OrderSubmitResult. setData stores the value, sets dirty flag 0x1 and
 * requests a rebind. executeBindings then takes the flags and, if the data or a full refresh is
 * pending, reads the name and sets the text. No observable fields are tracked, so a later change
 * inside the same OrderSubmitResult shows only after setData or invalidateAll is called again.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

/**
 * Shows the product name of the paid order in the text tagged binding_1. Everything else on the
 * screen is set by PaySuccessfulActivity.
 */
public class ActivityPaySuccessfulBindingImpl extends ActivityPaySuccessfulBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings gets no include table.
        sIncludes = null;
        // Slot 0 is the root and slot 1 is the tagged product-name text. The views with ids fill
        // slots 2 to 9, which is why the array size is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mImgBack, 2);
        sViewsWithIds.put(R.id.mTvEnterClaDetails, 3);
        sViewsWithIds.put(R.id.mGroupWxImg, 4);
        sViewsWithIds.put(R.id.mImgQrCode, 5);
        sViewsWithIds.put(R.id.mGroupWx, 6);
        sViewsWithIds.put(R.id.mTvWx, 7);
        sViewsWithIds.put(R.id.mTvNotes, 8);
        sViewsWithIds.put(R.id.mImgCopyWx, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityPaySuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPaySuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are reserved, and accordingly onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view in place of the cleared layout tags, so that bind
        // can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here, but executeBindings tests the mask 0x3,
                // so the product name is still rebound.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding accepts for data, the same id setData passes to
        // notifyPropertyChanged. A value of another type fails the cast with a ClassCastException.
        if (1 == variableId) {
            setData((com.melsanor.kaoyan.entity.OrderSubmitResult) variable);
        }
        else {
            // Any other id is not a variable of this layout, and false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.melsanor.kaoyan.entity.OrderSubmitResult Data) {
        this.mData = Data;
        synchronized(this) {
            // The flag is set under the same lock executeBindings takes, so it is not lost if a
            // rebind runs at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it, so several setData calls
        // before the next frame end in a single update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsanor.kaoyan.entity.OrderSubmitResult data = mData;
        // Stays null when data is null, so the text view is emptied.
        java.lang.String dataProductName = null;

        // 0x3 is data (0x1) or full refresh (0x2). With null data the name is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the new text matches the text already shown, which
            // avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
