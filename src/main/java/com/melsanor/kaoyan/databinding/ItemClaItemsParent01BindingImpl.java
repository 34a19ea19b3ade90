package com.melsanor.kaoyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsanor.kaoyan.R;

/**
 * Binds a group row: the module name as the title, and the child list shown only while the group's
 * openOrCloseChildViewFlag is set. A click on the title goes to the listener with the current data
 * and position.
 */
public class ItemClaItemsParent01BindingImpl extends ItemClaItemsParent01Binding implements com.melsanor.kaoyan.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the title and the child list, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mImgPoint, 3);
        sViewsWithIds.put(R.id.v, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback4;

    public ItemClaItemsParent01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemClaItemsParent01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mChildRv.setTag(null);
        this.mTvGroupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melsanor.kaoyan.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (4 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setListener((com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsAdapter.ClaItemsItemClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only the click callback reads position, at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsAdapter.ClaItemsItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsAdapter.ClaItemsItemClickListener listener = mListener;
        com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity data = mData;
        com.melsanor.kaoyan.entity.MultiClaModuleInfoEntity dataModule = null;
        java.lang.String dataModuleName = null;
        boolean dataOpenOrCloseChildViewFlag = false;
        int mChildRvVisibility = 0;

        // 0xc is data (0x4) or full refresh (0x8). With null data the title is null and the child
        // list is GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.module
                    dataModule = data.getModule();
                    // read data.openOrCloseChildViewFlag
                    dataOpenOrCloseChildViewFlag = data.getOpenOrCloseChildViewFlag();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataOpenOrCloseChildViewFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (dataModule != null) {
                    // read data.module.name
                    dataModuleName = dataModule.getName();
                }
                // read data.openOrCloseChildViewFlag ? View.VISIBLE : View.GONE
                mChildRvVisibility = ((dataOpenOrCloseChildViewFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.mChildRv.setVisibility(mChildRvVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvGroupTitle, dataModuleName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once; the callback reads listener, data and position when the click
            // happens.
            com.melsanor.kaoyan.utils.CustomDataBindings.onClick(this.mTvGroupTitle, mCallback4);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.melsanor.kaoyan.ui.cladetails.adapter.ClaItemsAdapter.ClaItemsItemClickListener listener = mListener;
        // data
        com.melsanor.kaoyan.entity.MultiClaDetailsRelatedEntity data = mData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClaItemsItemClickListener(data, androidx.databinding.ViewDataBinding.safeUnbox(position));
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): listener
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.openOrCloseChildViewFlag ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.openOrCloseChildViewFlag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
