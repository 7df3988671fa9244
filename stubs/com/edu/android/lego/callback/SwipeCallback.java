// Stand-in for the in-house H5 courseware render engine (Lego): the outcome of switching to a page.
package com.edu.android.lego.callback;

public interface SwipeCallback {
    void onSwipeFinished();

    void onSwipeFailed(SwipeError error);

    void onSwipeProgress(long cost);
}
