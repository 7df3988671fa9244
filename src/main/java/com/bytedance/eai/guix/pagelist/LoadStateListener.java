/*
 * Callbacks for paged loading, each flagged as refresh or not, with hasMore or error.
 */
package com.bytedance.eai.guix.pagelist;

public interface LoadStateListener {
    public void onUpdate(boolean refresh, boolean hasMore);
    public void onSuccess(boolean refresh, boolean hasMore);

    public void onFailed(boolean refresh, Throwable error);
}
