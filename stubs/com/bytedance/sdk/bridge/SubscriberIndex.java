// Stand-in for the in-house JS bridge SDK: the contract of the generated index classes (BridgeIndex_*).
package com.bytedance.sdk.bridge;

import java.util.Map;

public interface SubscriberIndex {
    /** Puts into map, per module class, the methods indexed so far, indexing the class that owns name first. */
    void getSubscriberInfoMap(Map<Class<?>, MethodInfoMap> map, String name);

    /** Puts into map each bridge name with the module class that serves it. */
    void getSubscriberClassMap(Map<String, Class<?>> map);
}
