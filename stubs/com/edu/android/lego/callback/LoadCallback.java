// Stand-in for the in-house H5 courseware render engine (Lego): the loading of a page.
package com.edu.android.lego.callback;

public interface LoadCallback {
    void onLoadFailed(LoadError error);

    void onLoadFinished();

    void onLoadProgress(long cost);
}
