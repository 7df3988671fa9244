// Stand-in for Meituan Robust's hot-fix hook. It runs no patch: every call answers "not supported",
// so the original method body always runs.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        return new PatchProxyResult();
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        return false;
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber) {
        return null;
    }
}
