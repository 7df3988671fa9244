// Stand-in for the in-house effect SDK (EffectManager core): a model zip could not be unpacked.
package com.ss.android.ugc.effectmanager.common.exception;

public class UnzipException extends RuntimeException {
    public UnzipException(String message) {
        super(message);
    }
}
