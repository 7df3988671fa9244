// Stand-in for Meituan Robust's hot-fix hook: the answer of PatchProxy.proxy.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
