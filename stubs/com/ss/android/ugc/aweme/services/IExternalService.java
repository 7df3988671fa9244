// Stand-in for the aweme AV services: IExternalService loads the AV service (the video editor) for a caller.
package com.ss.android.ugc.aweme.services;

import android.content.Context;

public interface IExternalService {
    interface ServiceLoadCallback<T extends AsyncAVService> {
        void onLoad(T service, long loadServiceTime);

        void onFailed();

        void onOK();

        void onDismiss();
    }

    void asyncService(Context context, String shootWay, ServiceLoadCallback callback);

    /** The host's plain AV service: loads at once. */
    class Plain implements IExternalService {
        @SuppressWarnings("unchecked")
        @Override
        public void asyncService(Context context, String shootWay, ServiceLoadCallback callback) {
            long start = System.currentTimeMillis();
            callback.onLoad(new AsyncAVService(), System.currentTimeMillis() - start);
        }
    }
}
