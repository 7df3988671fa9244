// Stand-in for the in-house payment SDK (CJPay) event bus: the base of its events.
package com.android.ttcjpaysdk.base.event;

public class BusEvent {
}
