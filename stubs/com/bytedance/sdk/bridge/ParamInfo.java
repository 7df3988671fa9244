// Stand-in for the in-house JS bridge SDK: one parameter of an indexed bridge method.
package com.bytedance.sdk.bridge;

public class ParamInfo {
    public static final int PARAM = 0;
    public static final int CONTEXT = 1;

    public final int type;
    public final Class<?> clazz;
    public final String name;
    public final Object defaultValue;
    public final boolean required;

    /** The bridge context slot. */
    public ParamInfo(int type) {
        this(type, null, null, null, false);
    }

    public ParamInfo(int type, Class<?> clazz, String name, Object defaultValue, boolean required) {
        this.type = type;
        this.clazz = clazz;
        this.name = name;
        this.defaultValue = defaultValue;
        this.required = required;
    }
}
