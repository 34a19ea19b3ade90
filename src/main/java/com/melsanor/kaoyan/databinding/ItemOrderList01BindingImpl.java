/*
 * Renders one order row from an OrderInfoEntity. It fills the title with the product name, the
 * order number and creation time each behind a string-resource prefix, and the price. Views are
 * found once by mapBindings into a ten-slot array: tagged views take slots 0 to 4 and id-mapped
 * views slots 5 to 9. setData sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock and writes the four texts when data changed or everything was
 * invalidated. The pay status, cost, currency, arrow and divider views are exposed to callers but
 * not written here.
 */
package com.melsanor.kaoyan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.R;
import com.melsanor.kaoyan.entity.OrderInfoEntity;

public class ItemOrderList01BindingImpl extends ItemOrderList01Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These views carry no binding tag, so they are looked up by id, and each number is the array
    // slot the view lands in.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mTvPayStatus, 5);
    sViewsWithIds.put(R.id.mV01, 6);
    sViewsWithIds.put(R.id._mTvCostNum, 7);
    sViewsWithIds.put(R.id._rmb, 8);
    sViewsWithIds.put(R.id.mTvOrderToNext, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemOrderList01BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover indexes 0 through 9: the tagged root and four texts plus the five id-mapped
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemOrderList01BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order rather than slot order, e.g. slot 7
    // becomes MTvCostNum, slot 1 mTvTitle and slot 6 the divider mV01.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    this.mTvOrderCreateDate.setTag(null);
    this.mTvOrderNum.setTag(null);
    this.mTvPrice.setTag(null);
    this.mTvTitle.setTag(null);
    // The root ConstraintLayout in slot 0 is kept privately because the base class exposes no
    // field for it.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit; executeBindings treats it through the 0x3 mask just like a
      // data change.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setData((com.melsanor.kaoyan.entity.OrderInfoEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable OrderInfoEntity Data) {
    this.mData = Data;
    synchronized(this) {
      // Marks the data bit so the next executeBindings rewrites all four texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a concurrent setData is queued for
      // the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melsanor.kaoyan.entity.OrderInfoEntity data = mData;
    java.lang.String dataProductName = null;
    java.lang.String dataOrderNo = null;
    java.lang.String stringValueOfMTvOrderNumAndDataOrderNo = null;
    java.lang.String dataCreateTime = null;
    java.lang.String mTvOrderCreateDateResourcesGetStringMTv = null;
    java.lang.String dataPrice = null;

    // 0x3 covers data (0x1) and full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



                // With null data every read value stays null.
                if (data != null) {
                    // read data.product_name
                    dataProductName = data.getProduct_name();
                    // read data.order_no
                    dataOrderNo = data.getOrder_no();
                    // read data.create_time
                    dataCreateTime = data.getCreate_time();
                    // read data.price
                    dataPrice = data.getPrice();
                }


                // read @string/_orderNum
                stringValueOfMTvOrderNumAndDataOrderNo = mTvOrderNum.getResources().getString(R.string._orderNum);
                // read @string/_orderNum + data.order_no
                dataOrderNo = stringValueOfMTvOrderNumAndDataOrderNo + dataOrderNo;
                // read @string/_orderCreateTime
                mTvOrderCreateDateResourcesGetStringMTv = mTvOrderCreateDate.getResources().getString(R.string._orderCreateTime);
                // read @string/_orderCreateTime + data.create_time
                dataCreateTime = mTvOrderCreateDateResourcesGetStringMTv + dataCreateTime;
        }
        // Title and price are written as read, so null data clears them. The order number and date
        // show their resource prefix followed by the text null, because Java concatenation turns a
        // null operand into "null". For example, order_no "A1" shows the prefix followed by "A1".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvOrderCreateDate, dataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvOrderNum, dataOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvPrice, dataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, dataProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
