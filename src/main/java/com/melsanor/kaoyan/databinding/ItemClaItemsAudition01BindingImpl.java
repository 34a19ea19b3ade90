/*
 * Binds one audition row: it maps the inflated layout's views, holds a MultiClaModuleDataEntity,
 * and writes the course name and a formatted duration into two text views, coloring both by
 * whether the entry is playing. setData and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * the views. So view writes happen in that later pass, never inside the setter.
 */
package com.melsanor.kaoyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.utils.DataFormatUtils;

public class ItemClaItemsAudition01BindingImpl extends ItemClaItemsAudition01Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views that have an id but no binding expression are listed here. The value is the
        // slot each one gets in the array that mapBindings fills, which is why the constructor
        // reads slots 3 and 4 back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mImgPlayStatus, 3);
        sViewsWithIds.put(R.id.v, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemClaItemsAudition01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the text views found through
        // their binding tags, and 3 and 4 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemClaItemsAudition01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clearing the binding tags once the views are mapped frees the tag slot on the views that
        // carried binding expressions.
        this.mTvChildTitle.setTag(null);
        this.mTvPlayStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills the views even before any
        // data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidation and bit 0x1 is set by setData; executeBindings
                // tests both through the mask 0x3.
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
        // Id 1 is the data variable's generated identifier. Any other id returns false, so the
        // caller learns this layout has no such variable.
        if (1 == variableId) {
            setData((com.melsanor.kaoyan.entity.MultiClaModuleDataEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.melsanor.kaoyan.entity.MultiClaModuleDataEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full invalidation is not lost
            // when data arrives before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and clearing under the lock means a setter racing with this pass marks fresh
            // bits, which request another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTextPlayStatus = null;
        java.lang.String mTextCourseName = null;
        java.lang.Object data$duration = null;
        int mTvChildTitleColor = 0;
        com.melsanor.kaoyan.entity.MultiClaModuleDataEntity data = mData;
        int data$isPlaying = 0;
        boolean isShowingRed = false;
        int mTvPlayStatusColor = 0;

        // Runs when data changed or everything was invalidated. Example: isPlaying() == 1 makes
        // isShowingRed false, so title and status use cl_407BFF; any other value, such as 0 or 2,
        // gives cl_333333.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data isPlaying stays 0, so isShowingRed is true, both texts get
                // cl_333333, and the title text is set to null.
                if (data != null) {
                    // read data.isPlaying()
                    data$isPlaying = data.isPlaying();
                    // read data.course_name
                    mTextCourseName = data.getCourse_name();
                    // read data.duration
                    data$duration = data.getDuration();
                }


                // read (data.isPlaying() != 1)
                isShowingRed = (data$isPlaying != 1);
            if((dirtyFlags & 0x3L) != 0) {
                if(isShowingRed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read DataFormatUtils.dataToDuration(data.duration)
                mTextPlayStatus = DataFormatUtils.dataToDuration(data$duration);
                // read isShowingRed ? @color/cl_333333 : @color/cl_407BFF
                mTvChildTitleColor = isShowingRed ? getColorFromResource(mTvChildTitle, R.color.cl_333333) : getColorFromResource(mTvChildTitle, R.color.cl_407BFF);
                // read isShowingRed ? @color/cl_333333 : @color/cl_407BFF
                mTvPlayStatusColor = isShowingRed ? getColorFromResource(mTvPlayStatus, R.color.cl_333333) : getColorFromResource(mTvPlayStatus, R.color.cl_407BFF);
        }
        // Texts and colors are written together whenever either bit was set, so the title and
        // status colors always match.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvChildTitle, mTextCourseName);
            this.mTvChildTitle.setTextColor(mTvChildTitleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvPlayStatus, mTextPlayStatus);
            this.mTvPlayStatus.setTextColor(mTvPlayStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
