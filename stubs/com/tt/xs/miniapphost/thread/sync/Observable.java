// Stand-in for the xs mini-game SDK: a task run on one scheduler whose result is delivered on another.
package com.tt.xs.miniapphost.thread.sync;

import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.Scheduler;

public class Observable<T> {
    private final Function<T> function;
    private Scheduler runOn = Runnable::run;
    private Scheduler observeOn;

    private Observable(Function<T> function) {
        this.function = function;
    }

    public static <T> Observable<T> create(Function<T> function) {
        return new Observable<>(function);
    }

    public static Observable<Object> create(final Action action) {
        return new Observable<>(() -> {
            action.act();
            return null;
        });
    }

    public Observable<T> schudleOn(Scheduler scheduler) {
        runOn = scheduler;
        return this;
    }

    public Observable<T> observeOn(Scheduler scheduler) {
        observeOn = scheduler;
        return this;
    }

    public void subscribeSimple() {
        subscribe(null);
    }

    public void subscribe(final Subscriber<T> subscriber) {
        runOn.execute(() -> {
            T value;
            try {
                value = function.fun();
            } catch (Throwable t) {
                deliver(() -> { if (subscriber != null) subscriber.onError(t); });
                return;
            }
            deliver(() -> { if (subscriber != null) subscriber.onSuccess(value); });
        });
    }

    private void deliver(Runnable r) {
        if (observeOn == null) r.run();
        else observeOn.execute(r);
    }
}
