// Stand-in for the in-house effect SDK (EffectManager core): a failed task's error code and cause.
package com.ss.android.ugc.effectmanager.common.task;

public class TaskError {
    /** The code a failure carries when it comes from an exception. */
    public static final int EXCEPTION = 10005;

    public final int errorCode;
    public final Throwable exception;

    public TaskError(int errorCode) {
        this.errorCode = errorCode;
        this.exception = null;
    }

    public TaskError(Throwable exception) {
        this.errorCode = EXCEPTION;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "TaskError{" + errorCode + (exception == null ? "" : ", " + exception) + "}";
    }
}
