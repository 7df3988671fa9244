// Stand-in for the in-house JS bridge SDK: `model.c`, the name the modules give the bridge context; it is the same
// type the generated indexes reflect with (BridgeContext2).
package com.bytedance.sdk.bridge.model

typealias c = BridgeContext2
