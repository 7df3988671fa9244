// Stand-in for the passport SDK's picture-captcha refresh callback.
package com.bytedance.sdk.account.e.b.a;

public abstract class c implements a<com.bytedance.sdk.account.e.a.f> {
}
