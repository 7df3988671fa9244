// Stand-in for the in-house payment SDK (CJPay) cashier core: the answer of a trade query (code, and the trade's status).
package com.android.ttcjpaysdk.integrated.counter.data;

public class TradeQueryBean {
    public String code = "";
    public Data data = new Data();

    public static class Data {
        public TradeInfo trade_info = new TradeInfo();
    }

    public static class TradeInfo {
        public String trade_no = "";
        /** PROCESSING while unpaid; SUCCESS, FAIL or TIMEOUT once the trade ends. */
        public String status = "";
    }
}
