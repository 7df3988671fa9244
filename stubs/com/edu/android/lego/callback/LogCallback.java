// Stand-in for the in-house H5 courseware render engine (Lego): the engine's lifecycle log (data loaded, global failure).
package com.edu.android.lego.callback;

public interface LogCallback {
    void logEvent(String dataUrl, String status);

    void logError(String code, String message, String extra, int errorType);

    /** A page finished loading, with its status. */
    void logMessage(String status);
}
