// Stand-in for the in-house payment SDK (CJPay) cashier core: the counter's model. Its trade query answers unpaid
// (PROCESSING): billing reports a trade paid only when a test's own call set the SDK's result (TTCJPayUtils).
package com.android.ttcjpaysdk.integrated.counter.model;

import com.android.ttcjpaysdk.base.mvp.contract.MvpModel;
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;

import java.util.Map;

public class CounterPresenterImpl implements MvpModel {
    public interface TradeQueryCallback {
        void onResult(TradeQueryBean bean);
    }

    public void queryTrade(Map<String, String> params, TradeQueryCallback callback) {
        TradeQueryBean bean = new TradeQueryBean();
        bean.code = "CA0000";
        bean.data.trade_info.trade_no = params == null || params.get("trade_no") == null ? "" : params.get("trade_no");
        Integer set = TTCJPayUtils.getResultCodeForTest();
        if (set != null && set == TTCJPayResult.CODE_SUCCESS) {
            bean.data.trade_info.status = "SUCCESS";
        } else if (set != null && set == TTCJPayResult.CODE_NOT_LOGIN) {
            bean.code = "GW400008";
        } else {
            bean.data.trade_info.status = "PROCESSING";
        }
        callback.onResult(bean);
    }
}
