// Stand-in for the in-house payment SDK (CJPay) MVP base: a presenter joins a model and a view.
package com.android.ttcjpaysdk.base.mvp.contract;

public class MvpPresenter<M extends MvpModel, V extends MvpView> {
}
