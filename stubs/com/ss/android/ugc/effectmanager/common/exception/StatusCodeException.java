// Stand-in for the in-house effect SDK (EffectManager core): the effect API answered with an error status; no retry helps.
package com.ss.android.ugc.effectmanager.common.exception;

public class StatusCodeException extends Exception {
    public final int statusCode;

    public StatusCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
