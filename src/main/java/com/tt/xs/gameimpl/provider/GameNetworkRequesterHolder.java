/*
 * Lazily creates one shared GameNetworkRequester and returns it. Because getInstance is
 * synchronized, concurrent first calls still create a single instance.
 */
package com.tt.xs.gameimpl.provider;

public class GameNetworkRequesterHolder {
    private volatile static GameNetworkRequester sNetworkRequester;

    public static synchronized GameNetworkRequester getInstance() {
        if (sNetworkRequester == null) {
            synchronized (GameNetworkRequester.class) {
                if (sNetworkRequester == null) {
                    sNetworkRequester = new GameNetworkRequester();
                }
            }
        }
        return sNetworkRequester;
    }
}
