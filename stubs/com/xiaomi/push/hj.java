// Stand-in for the Xiaomi push SDK's action types (the kind of message sent to the push service).
package com.xiaomi.push;

public enum hj {
    Notification
}
