// Stand-in for the in-house event logger (AppLog/TeaAgent): trace callbacks about stored and sent events.
package com.ss.android.common.applog;

import java.util.List;

public class LogTrace {
    public interface LogRequestTraceCallback {
        void onEventInsertResult(boolean success, long eventIndex);

        void onEventDiscard(int discardReason);

        void onEventExpired(List<Long> teaEventIndex);

        void onLogRequestResult(boolean success, List<Long> teaEventIndex);

        void onPackSizeOverflow(String packSizeMsg);

        void onEventSizeOverflow(String category, String tag, String label, int extSize);

        void onLogDataStateChange(String dataSource, String sessionId, String eventIndex, boolean isSuccess, String errorMessage);
    }
}
