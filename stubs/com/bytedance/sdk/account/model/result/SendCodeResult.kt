// Stand-in for the passport SDK's readable send-code result name; it is the same class as e.a.g.
package com.bytedance.sdk.account.model.result

typealias SendCodeResult = com.bytedance.sdk.account.e.a.g
