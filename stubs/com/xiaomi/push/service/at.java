// Stand-in for the Xiaomi push SDK's message-id maker: a() a new unique id.
package com.xiaomi.push.service;

import java.util.UUID;

public class at {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
