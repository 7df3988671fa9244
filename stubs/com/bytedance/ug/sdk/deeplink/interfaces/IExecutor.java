// Stand-in for the in-house deep-link SDK (ZLink): runs the SDK's background work.
package com.bytedance.ug.sdk.deeplink.interfaces;

public interface IExecutor {
    void execute(Runnable command);
}
