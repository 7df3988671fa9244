// Stand-in for the in-house JS bridge SDK: one module class's bridge methods by bridge name.
package com.bytedance.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public class MethodInfoMap {
    private final Map<String, SubscriberMethod> methods = new HashMap<>();

    public void put(String name, SubscriberMethod method) {
        methods.put(name, method);
    }

    public void putSubscriberMethod(String name, SubscriberMethod method) {
        methods.put(name, method);
    }

    public SubscriberMethod get(String name) {
        return methods.get(name);
    }
}
