/*
 * Maps integer codes to fetch types, and unknown codes fall back to ORIGIN.
 */
package com.ss.android.ugc.effectmanager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum FetchModelType {
    ORIGIN(0), ZIP(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    private int value;

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in order, so 1 gives ZIP, while 0 or an unmatched value such as 5 gives
     * ORIGIN; the method never returns null.
     */
    public static FetchModelType fromValue(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 40682);
        if (result.isSupported) {
            return (FetchModelType) result.result;
        }
        for (FetchModelType type : FetchModelType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ORIGIN;
    }

    FetchModelType(int vlaue) {
        this.value = vlaue;
    }
}
