// Stand-in for the in-house payment SDK (CJPay) cashier core: the counter's presenter; a trade query goes to the model and its answer to the page.
package com.android.ttcjpaysdk.integrated.counter.presenter;

import com.android.ttcjpaysdk.base.mvp.contract.MvpPresenter;
import com.android.ttcjpaysdk.integrated.counter.CounterContract;
import com.android.ttcjpaysdk.integrated.counter.model.CounterPresenterImpl;

import java.util.Map;

public class CounterPresenter extends MvpPresenter<CounterPresenterImpl, CounterContract.ViewCallback> {
    public void submitQuery(Map<String, String> params, Object extra) {
        CounterPresenterImpl model = getModel();
        CounterContract.ViewCallback view = getView();
        if (model == null || view == null) {
            return;
        }
        model.queryTrade(params, bean -> {
            if (getView() != null) {
                getView().onTradeQueryResult(bean);
            }
        });
    }
}
