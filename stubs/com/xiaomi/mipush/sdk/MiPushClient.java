// Stand-in for the Xiaomi push client: the context it was registered with (sContext).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    static Context sContext;

    public static void registerPush(Context context, String appId, String appKey) {
        sContext = context.getApplicationContext();
        b.a_5(sContext).appId = appId;
    }
}
