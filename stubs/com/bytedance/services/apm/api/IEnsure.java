// Stand-in for the in-house APM service API (com.bytedance.services.apm.api.IEnsure): the "should not happen" reporting service looked up through the service manager.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void ensureNotReachHere(Throwable throwable, String message);

    default void ensureNotReachHere(String message) {
        ensureNotReachHere(null, message);
    }
}
