// Stand-in for the TQL pen SDK's NotifyStatus: the link's current status code.
package com.midera.tqlpencomm.pen;

public final class NotifyStatus {
    private static volatile int status;

    private NotifyStatus() {
    }

    public static void setStatus(int value) {
        status = value;
    }

    public static int getStatus() {
        return status;
    }
}
