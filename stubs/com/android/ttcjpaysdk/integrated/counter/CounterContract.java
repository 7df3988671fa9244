// Stand-in for the in-house payment SDK (CJPay) cashier core: the counter's MVP contract (the page's answers to a trade query).
package com.android.ttcjpaysdk.integrated.counter;

import com.android.ttcjpaysdk.base.mvp.contract.MvpView;
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean;

public interface CounterContract {
    interface ViewCallback extends MvpView {
        void onTradeQueryResult(TradeQueryBean bean);

        void onTradeQueryFailed(String message);

        /** The result code the page ends the cashier with (-1: none). */
        int getPayResultCode();
    }
}
