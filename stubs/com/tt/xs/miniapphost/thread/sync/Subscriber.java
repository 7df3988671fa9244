// Stand-in for the xs mini-game SDK: receives an Observable's value or error.
package com.tt.xs.miniapphost.thread.sync;

public interface Subscriber<T> {
    void onSuccess(T value);

    void onError(Throwable error);

    abstract class ResultableSubscriber<T> implements Subscriber<T> {
    }
}
