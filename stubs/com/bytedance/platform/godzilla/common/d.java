// Stand-in for the in-house stability SDK (Godzilla, com.bytedance.platform.godzilla.common.d): reflection lookups through the class hierarchy.
package com.bytedance.platform.godzilla.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class d {
    /** The field named fieldName in clazz or a superclass, made accessible; null when absent. */
    public static Field a(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }

    /** The method named methodName with params in clazz or a superclass, made accessible; null when absent. */
    public static Method a(Class<?> clazz, String methodName, Class<?>... params) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, params);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }
}
