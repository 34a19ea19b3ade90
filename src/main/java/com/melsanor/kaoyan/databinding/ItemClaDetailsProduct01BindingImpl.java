/*
 * Fills a product list item from a ClaDetailsProductEntity and routes taps on the root to a
 * ClaMoreItemClickListener. setData and setListener store their value, set a dirty bit and request
 * a rebind. executeBindings later takes and clears the bits under the lock, formats the name,
 * prices and buyer count, and writes them to the text views. A zero original price hides that
 * view, and a zero sale price shows the free string instead of a price. The click handler is
 * installed on passes started by invalidateAll and reads the listener and data afresh on each tap.
 */
package com.melsanor.kaoyan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.ClaDetailsProductEntity;
import com.melsanor.kaoyan.ui.cladetails.adapter.ClaMoreAdapter;
import com.melsanor.kaoyan.utils.CustomDataBindings;
import com.melsanor.kaoyan.utils.NumFormat;

public class ItemClaDetailsProduct01BindingImpl extends ItemClaDetailsProduct01Binding implements com.melsanor.kaoyan.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only mImg gets an id-based slot (5); the other views take slots 0 to 4, so mapBindings
        // needs 6.
        sViewsWithIds.put(R.id.mImg, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback2;

    public ItemClaDetailsProduct01BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemClaDetailsProduct01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.mTvOriginalCost.setTag(null);
        this.mTvProductName.setTag(null);
        this.mTvSalePrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Function0 is built with this object as its listener and source id 1; this class answers
        // it through _internalCallbackInvoke when the root is clicked.
        mCallback2 = new com.melsanor.kaoyan.generated.callback.Function0(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable. It marks a full refresh that also rebinds
                // the click handler, and the 0x6 tests below then cover the data views as well.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 match the ids passed to notifyPropertyChanged in the setters; any other id
        // returns false.
        if (3 == variableId) {
            setListener((com.melsanor.kaoyan.ui.cladetails.adapter.ClaMoreAdapter.ClaMoreItemClickListener) variable);
        }
        else if (1 == variableId) {
            setData((com.melsanor.kaoyan.entity.ClaDetailsProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.melsanor.kaoyan.ui.cladetails.adapter.ClaMoreAdapter.ClaMoreItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the listener bit is set, and executeBindings has no step for 0x1 alone because
            // the click handler reads mListener at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable com.melsanor.kaoyan.entity.ClaDetailsProductEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 triggers the text and visibility steps guarded by 0x6.
            mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once so the whole pass sees one data object even if setData runs
        // meanwhile.
        ClaDetailsProductEntity mData = this.mData;
        java.lang.String mDataProductName = null;
        java.lang.String mDataSalePrice = null;
        java.lang.String originalCostText = null;
        java.lang.String buyerNumText = null;
        boolean salePriceIsFree = false;
        int originalCostVisibility = 0;

        // True when data changed or on a full refresh. With mData null, the getters are skipped
        // and null is passed on to NumFormat and to the string joins below.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Integer mDataBuyerNum = null;
                java.lang.String mDataOrgiPrice = null;

                if (mData != null) {
                    mDataProductName = mData.getProduct_name();
                    mDataBuyerNum = mData.getBuyer_num();
                    mDataOrgiPrice = mData.getOrgi_price();
                    mDataSalePrice = mData.getSale_price();
                }

                java.lang.String buyerNumFormatted = NumFormat.numFormat(mDataBuyerNum);
                // Joins the _rmb string with orgi_price; a null price is joined as the text null.
                originalCostText = ((mTvOriginalCost.getResources().getString(R.string._rmb)) + (mDataOrgiPrice));
                double mDataOrgiPriceValue = NumFormat.strToDouble(mDataOrgiPrice);
                double mDataSalePriceValue = NumFormat.strToDouble(mDataSalePrice);
                buyerNumText = ((buyerNumFormatted) + (mboundView2.getResources().getString(R.string._buyNum)));
                // Exact comparison to 0.0, so whatever strToDouble returns for its input decides
                // the case.
                boolean orgiPriceIsZero = mDataOrgiPriceValue == 0.0;
                salePriceIsFree = mDataSalePriceValue == 0.0;
            // The branch bits 0x40/0x20 and 0x10/0x8 record which side of each test was taken.
            // Only 0x8 is read later, to build the price string just when it will be shown.
            if((dirtyFlags & 0x6L) != 0) {
                if(orgiPriceIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(salePriceIsFree) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the original price is hidden when it is zero
                originalCostVisibility = (orgiPriceIsZero) ? (View.GONE) : (View.VISIBLE);
        }
        java.lang.String salePriceText = null;
        // Skipped when the sale price is zero, since the free string replaces it.
        if ((dirtyFlags & 0x8L) != 0) {
            salePriceText = ((mTvSalePrice.getResources().getString(R.string._rmb)) + (mDataSalePrice));
        }
        java.lang.String salePriceDisplay = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // a zero sale price is shown as free
            salePriceDisplay = (salePriceIsFree) ? (mTvSalePrice.getResources().getString(R.string.free)) : (salePriceText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mTvOriginalCost, originalCostText);
            // Visibility is rewritten every time data changes, so a view that hid a zero price is
            // shown again when the next data has a nonzero one.
            this.mTvOriginalCost.setVisibility(originalCostVisibility);
            TextViewBindingAdapter.setText(this.mTvProductName, mDataProductName);
            TextViewBindingAdapter.setText(this.mTvSalePrice, salePriceDisplay);
            TextViewBindingAdapter.setText(this.mboundView2, buyerNumText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Done only on the 0x4 pass because the callback object never changes, and later taps
            // still see new listener and data values.
            CustomDataBindings.onClick(this.mboundView0, mCallback2);
        }
    }

    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        ClaMoreAdapter.ClaMoreItemClickListener mListener = this.mListener;
        boolean mListenerJavaLangObjectNull = false;
        ClaDetailsProductEntity mData = this.mData;
        // A null listener makes the tap do nothing, while mData may still be null and is passed on
        // as it is.
        mListenerJavaLangObjectNull = (mListener) != (null);

        if (mListenerJavaLangObjectNull) {
            mListener.onClaMoreItemClickListener(mData);
        }
        // Returns null for the Unit result.
        return null;
    }
    /**
     * All bits stay set until invalidateAll narrows them to 0x4 in the constructor; the flag
     * mapping below names each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): sale price is not zero
        flag 4 (0x10L): sale price is zero
        flag 5 (0x20L): original price is not zero
        flag 6 (0x40L): original price is zero
    flag mapping end*/
}
