/*
 * Routes clicks on the share dialog's targets to whatever listener is set at the moment of the
 * click. The constructor maps the views, then creates five click callbacks with fixed source ids
 * and requests a full refresh. The first executeBindings attaches those callbacks, and each click
 * comes back through _internalCallbackOnClick. setListener only stores the listener and flags it;
 * executeBindings ignores that flag, because the callbacks read the field themselves. While no
 * listener is set, clicks do nothing.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;

/**
 * The five share targets (binding tags 1 to 5: QQ, QQZone, WX, WxZone, WeiBo) each get a click
 * callback that calls listener.shareTo with its SharedType.
 */
public class DialogShareBindingImpl extends DialogShareBinding implements com.melsanor.kaoyan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The dismiss text is the only view with an id. It takes slot 6, after the root (0) and
        // the five tagged targets (1 to 5), so the array has 7 slots.
        sViewsWithIds.put(R.id.mTvDismiss, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Together with mCallback5 above, these listeners are made in the constructor with source ids
     * 1 to 5 in field order, so mCallback5 carries id 1 and mCallback9 carries id 5.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing, including the listener, is watched for field changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 1);
        // Each callback holds this binding and its source id, and reports a click on its view back
        // to _internalCallbackOnClick with that id.
        mCallback6 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.melsanor.kaoyan.generated.callback.OnClickListener(this, 5);
        // Sets the full-refresh flag, so the first rebind attaches the five callbacks created
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, and it replaces the all-ones starting value.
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
        // 3 is the id this binding accepts for listener, the same id setListener passes to
        // notifyPropertyChanged. A value of another type fails the cast.
        if (3 == variableId) {
            setListener((com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener) variable);
        }
        else {
            // Any other id is not a variable of this layout and is reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view depends on the listener; the callbacks read it when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new listener through id 3.
        notifyPropertyChanged(3);
        // When only 0x1 is set, the rebind this schedules changes no view, because executeBindings
        // acts on 0x2 alone.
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
        com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener listener = mListener;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full refresh. The callbacks stay the same for the life of the
            // binding.
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 5 matches no case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // A click made before setListener is called, or after the listener is set to null,
                // is silently ignored.
                if (listenerJavaLangObjectNull) {



                    // For example, a tap on the first target (source id 1, mCallback5) ends here
                    // with SharedType.QQ.
                    listener.shareTo(com.melsanor.kaoyan.ui.share.SharedType.QQ);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 2, carried by mCallback6, maps to QQZone.
                    listener.shareTo(com.melsanor.kaoyan.ui.share.SharedType.QQZone);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 3, carried by mCallback7, maps to WX.
                    listener.shareTo(com.melsanor.kaoyan.ui.share.SharedType.WX);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 4, carried by mCallback8, maps to WxZone.
                    listener.shareTo(com.melsanor.kaoyan.ui.share.SharedType.WxZone);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.melsanor.kaoyan.ui.share.ShareDialog.ShareClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 5, carried by mCallback9 on the last target, maps to WeiBo.
                    listener.shareTo(com.melsanor.kaoyan.ui.share.SharedType.WeiBo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
