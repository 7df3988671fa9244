// Stand-in for the passport SDK's readable response name; it is the same class as api.a.d.
package com.bytedance.sdk.account.api.response

typealias SdkResponse<T> = com.bytedance.sdk.account.api.a.d<T>
