/*
 * Fragment counterpart of DActivity that runs the subclass hooks on the view from onCreateView and
 * adds helpers for starting activities and for closing the host DActivity's progress dialog.
 */
package com.melsanor.comm_core.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Fragment 基类.
 * onCreateView 加载 getCreateViewLayoutId (子类可整个替换 onCreateView);
 * onViewCreated 中依次调用 findView -> initView -> initListener -> initDataAfterView,
 * 然后为带 @Subscribe 方法的子类注册 EventBus, 视图销毁时注销, 事件只在视图存在时到达.
 */
public abstract class DFragment extends CommFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getCreateViewLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view, savedInstanceState);
        initView(view, savedInstanceState);
        initListener();
        initDataAfterView();
        // A view recreated from the back stack passes here again and registers anew, matching the
        // unregister in onDestroyView.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // 没有 @Subscribe 方法的页面不注册
        }
    }

    protected abstract int getCreateViewLayoutId();

    protected abstract void findView(View inflateView, Bundle savedInstanceState);

    protected abstract void initView(View inflateView, Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initDataAfterView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * @param isAnim 是否使用淡入淡出的转场动画
     */
    public void startActivity(Class<?> cls, boolean isAnim) {
        startActivity(cls);
        if (isAnim) {
            // Must directly follow startActivity to affect that transition; fade_in animates the
            // new page, fade_out the current one.
            requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 关闭所在 Activity 的加载框
     */
    public void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment is detached (null activity) or the host is not a
        // DActivity.
        if (activity instanceof DActivity) {
            ((DActivity) activity).hideProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // The isRegistered check matches the conditional register, for fragments without
        // @Subscribe methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
