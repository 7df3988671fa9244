// Stand-in for the in-house H5 courseware render engine (Lego): a page switch failed.
package com.edu.android.lego.callback;

public class SwipeError extends RuntimeException {
    public SwipeError(String message) {
        super(message);
    }
}
