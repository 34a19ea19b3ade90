/*
 * Template base Activity: subclasses supply a layout id and hook methods, and the base drives them
 * in a fixed order across the context-available callback and onCreate, then sets the status bar
 * style, offers a shared progress dialog and registers with EventBus when it can. The inflated
 * root is kept in inflateView so the hooks in onCreate receive the same view that was set as
 * content.
 */
package com.melsanor.comm_core.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Activity 基类, 创建时依次调用:
 * initDataBeforeView -> 加载 getCreateViewLayoutId 并 setContentView(View) (都在 super.onCreate 分发
 * onActivityCreated 之前, 生命周期回调中即可找到页面控件) -> initImmersionBar -> findView -> initView
 * -> initListener -> initDataAfterView, 最后为带 @Subscribe 方法的子类注册 EventBus (onDestroy 中注销).
 */
public abstract class DActivity extends CommActivity {

    protected ImmersionBar mImmersionBar;

    protected LayoutInflater inflater;

    private Dialog mProgressDialog;

    private View inflateView;

    public DActivity() {
        // Registered in the constructor so it fires inside super.onCreate; inflater and the
        // content view therefore exist before any onCreate code in this class or its subclasses.
        addOnContextAvailableListener(context -> {
            inflater = getLayoutInflater();
            initDataBeforeView();
            // The content frame is passed only as the parent that turns the root's layout
            // attributes into LayoutParams; attachToRoot false leaves attaching to setContentView.
            inflateView = inflater.inflate(getCreateViewLayoutId(), (ViewGroup) findViewById(android.R.id.content), false);
            setContentView(inflateView);
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        // inflateView was set by the constructor's listener, so it is non-null here once
        // super.onCreate has returned.
        findView(inflateView, savedInstanceState);
        initView(inflateView, savedInstanceState);
        initListener();
        initDataAfterView();
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的页面不注册
        }
    }

    /**
     * 页面布局
     */
    protected abstract int getCreateViewLayoutId();

    /**
     * 布局加载之前调用
     */
    protected void initDataBeforeView() {
    }

    protected abstract void findView(View inflateView, Bundle savedInstanceState);

    protected abstract void initView(View inflateView, Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initDataAfterView();

    /**
     * 默认状态栏: 白底深色字
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 加载框
     */
    public void showProgressDialog() {
        // Showing a dialog on a finishing or destroyed activity throws a window token error, so
        // the call is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and reused; the transparent window background leaves only the spinner
        // visible.
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(new ProgressBar(this));
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        // No-op when the dialog was never created or is already hidden, so MvpBaseModel's
        // doFinally may call it at any time.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        hideProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
