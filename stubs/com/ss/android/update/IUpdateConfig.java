// Stand-in for the in-house app-update SDK (com.ss.android.update): the app's side of the SDK, found through the service manager.
package com.ss.android.update;

public interface IUpdateConfig {
    UpdateConfig getUpdateConfig();
}
