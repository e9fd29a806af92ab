/*
 * Base for MVP presenters: it holds the bound view through a weak reference together with a
 * context, and an operation tag where -1 means no operation is pending. getPresenterView returns
 * null once the view has been unbound or garbage collected, so callers must check it before use.
 */
package com.ls.conga1990.base;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * mvp模式中presenter抽象类
 */
public abstract class BasePresenter<BV extends IBaseView> {

    /**
     * -1 is the "no operation" marker tested by isOperation and restored by resetOperation.
     */
    protected int operationType = -1;
    protected Reference<BV> mPresenterView;
    protected Context mContext;

    public void bindingView(Context finalContext, BV baseView) {
        mContext = finalContext;
        // A weak reference, so the presenter does not keep the view alive after it is gone.
        mPresenterView = new WeakReference<>(baseView);
    }

    public void bindingView(BV baseView) {
        // The context already held stays unchanged; only the view reference is replaced.
        mContext = mContext;
        mPresenterView = new WeakReference<>(baseView);
    }

    public void bindingView(Context finalContext) {
        // Sets only the context; any bound view is kept.
        mContext = finalContext;
    }

    //使用EventBus 时注册订阅器
    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    //使用EventBus 时 取消订阅器
    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    //解除与View的绑定
    public void unbundlingView() {
        if (mPresenterView != null) {
            // Clearing the reference, then nulling it, makes isBindingView false at once.
            mPresenterView.clear();
            mPresenterView = null;
        }
        mContext = null;
    }

    //判断是否与View建立链接
    public boolean isBindingView() {
        return (mPresenterView != null && mPresenterView.get() != null);
    }

    // temp：将请求添加操作标记
    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    // temp：获取操作ID
    public int getOperationType() {
        return this.operationType;
    }

    // temp: 判断是否存在操作
    public boolean isOperation() {
        return operationType != -1;
    }

    // temp: 重置操作ID
    public void resetOperation() {
        operationType = -1;
    }

    public BV getPresenterView() {
        if (isBindingView()) {
            return mPresenterView.get();
        }
        return null;
    }

    public Context getContext(){
        return mContext;
    }

}
