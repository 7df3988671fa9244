// Stand-in for the in-house H5 courseware render engine (Lego): a page failed to load.
package com.edu.android.lego.callback;

public class LoadError extends RuntimeException {
    public LoadError(String message) {
        super(message);
    }
}
