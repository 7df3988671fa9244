// Stand-in for the xs mini-game SDK: the callback of an asynchronous call to the host process.
package com.tt.xs.miniapphost.process.callback;

import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity;

public interface LoginEvent {
    void onIpcCallback(CrossProcessDataEntity result);
}
