// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.common.g): how plugins look up hidden fields and methods.
package com.bytedance.platform.godzilla.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface g {
    Field a(Class<?> clazz, String fieldName);

    Method a(Class<?> clazz, String methodName, Class<?>... params);
}
