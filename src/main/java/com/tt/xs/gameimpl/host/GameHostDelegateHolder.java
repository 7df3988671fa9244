/*
 * Lazily creates one shared GameHostDelegate and hands it out. Because getInstance is
 * synchronized, concurrent first calls still create only one instance.
 */
package com.tt.xs.gameimpl.host;

public class GameHostDelegateHolder {
    private volatile static GameHostDelegate sApiCall;

    public static synchronized GameHostDelegate getInstance() {
        if (sApiCall == null) {
            synchronized (GameHostDelegate.class) {
                if (sApiCall == null) {
                    sApiCall = new GameHostDelegate();
                }
            }
        }

        return sApiCall;
    }
}
