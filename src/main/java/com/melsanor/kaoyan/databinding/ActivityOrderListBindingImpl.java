/*
 * Builds the order list binding from an inflated view tree and keeps the binding of the included
 * no-data page in step with it. The constructor maps the tagged views and the views with ids into
 * a five-slot array, hands them to the parent fields, registers the include as a contained binding
 * and marks a full refresh. The layout binds no expressions, so a rebind only clears the dirty
 * flags and runs the include's pending work. Invalidation, the lifecycle owner and the pending
 * check are each forwarded to the include as well.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The no_data_page include is a direct child of the root (index 0) and takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_page"},
            new int[] {1},
            new int[] {R.layout.no_data_page});
        // The views with ids but no expressions take slots 2 to 4, after the root (0) and the
        // include (1), so the array size of 5 in the constructor covers the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mImageBack, 2);
        sViewsWithIds.put(R.id.mRvOrderList, 3);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array by these slot numbers before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, and onFieldChange treats that slot as the
        // included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.melsanor.kaoyan.databinding.NoDataPageBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Registering the include makes it pass its rebind requests up to this binding, so both
        // rebind in the same pass.
        setContainedBinding(this.mIncludeNoPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag on the root is cleared, and setRootTag then stores this binding on the
        // root so that bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag. It replaces the all-ones starting value, so after
                // construction only that bit is set.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh also rebinds the no-data page.
        mIncludeNoPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, so this returns true even when this
        // binding's own flags are 0.
        if (mIncludeNoPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        mIncludeNoPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included binding; any other slot matches no case and reports no
                // change.
                return onChangeMIncludeNoPage((com.melsanor.kaoyan.databinding.NoDataPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIncludeNoPage(com.melsanor.kaoyan.databinding.NoDataPageBinding MIncludeNoPage, int fieldId) {
        // Only a change of all properties (BR._all) sets 0x1. Any other property id returns false
        // and does not mark this binding dirty.
        if (fieldId == com.melsanor.kaoyan.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change made while the bindings
            // run marks them again for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, in the same pass as this binding.
        executeBindingsOn(mIncludeNoPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mIncludeNoPage
        flag 1 (0x2L): null
    flag mapping end*/
}
