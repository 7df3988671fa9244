// Stand-in for the in-house payment SDK (CJPay) framework: the event that a payment's state changed.
package com.android.ttcjpaysdk.base.framework.event;

import com.android.ttcjpaysdk.base.event.BusEvent;

public class PayStateEvent extends BusEvent {
    public final int state;

    public PayStateEvent(int state) {
        this.state = state;
    }
}
