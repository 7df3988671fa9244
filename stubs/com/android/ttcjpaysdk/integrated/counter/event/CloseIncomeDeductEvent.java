// Stand-in for the in-house payment SDK (CJPay) cashier core: asks the cashier to switch income deduction off.
package com.android.ttcjpaysdk.integrated.counter.event;

public class CloseIncomeDeductEvent {
    public final int code;
    public final String reason;

    public CloseIncomeDeductEvent(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
