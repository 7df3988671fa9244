// Stand-in for the in-house JS bridge SDK: one indexed bridge method (reflected method, name, access, SYNC/ASYNC, parameters).
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

public class SubscriberMethod {
    public final Method method;
    public final String name;
    /** "public", "protected" or "private". */
    public final String access;
    /** "SYNC": the method returns its BridgeResult; "ASYNC": it answers through the context. */
    public final String threadMode;
    public final ParamInfo[] params;

    public SubscriberMethod(Method method, String name, String access, String threadMode, ParamInfo[] params) {
        this.method = method;
        this.name = name;
        this.access = access;
        this.threadMode = threadMode;
        this.params = params;
    }
}
