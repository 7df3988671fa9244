// Stand-in for the in-house payment SDK (CJPay) MVP base: a presenter joins a model and a view.
package com.android.ttcjpaysdk.base.mvp.contract;

public class MvpPresenter<M extends MvpModel, V extends MvpView> {
    private M model;
    private V view;

    public void attach(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }
}
