// Stand-in for the in-house app-update SDK (com.ss.android.update.ad): the update strategy the app hands over.
package com.ss.android.update;

public class ad {
    /** The app's expiry interval in ms (kept; this stand-in asks the server on every check). */
    public long b;
}
