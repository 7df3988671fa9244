/*
 * ViewModel base that observes lifecycle events through annotated callbacks. onResume sets a
 * private flag and onStart checks it. As a result, refreshOnStart runs only on starts that come
 * after a first resume, and never on the first start. The other callbacks are empty hooks for
 * subclasses.
 */
package com.bytedance.eai.xspace.mvvm

import android.app.Application

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 只用来绑定LifeCycle的ViewModel基类，方便其他ViewModel使用
 */
open class BaseLifeViewModel(application: Application) : BaseAndroidViewModel(application),LifecycleObserver {

    //界面启动调用的回调
    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart(){
        // An override that skips calling super also stops refreshOnStart from firing.
        if (resumed) refreshOnStart()
    }

    //界面恢复调用的回调
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        resumed = true
    }

    //LifeCycleOwner恢复过之后再次启动时调用，用于刷新数据
    open fun refreshOnStart(){}

    //界面创建调用的回调
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreateLifecycle(){

    }

    //界面销毁时调用的回调
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroyLifecycle(){

    }

    //界面暂停时调用的回调
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause(){

    }

    //界面停止时调用的回调
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop(){

    }

    private var resumed = false

    companion object

}
