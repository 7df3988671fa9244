// Stand-in for the in-house H5 courseware render engine (Lego): a page switch was left while its page was loading.
package com.edu.android.lego.callback;

public class SwipeQuitInLoadingError extends SwipeError {
    public SwipeQuitInLoadingError(String message) {
        super(message);
    }
}
