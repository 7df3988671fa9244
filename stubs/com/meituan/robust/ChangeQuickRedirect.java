// Stand-in for Meituan Robust's hot-fix hook: a patch redirect. No patch is ever loaded here.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
