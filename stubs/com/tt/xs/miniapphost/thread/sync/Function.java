// Stand-in for the xs mini-game SDK: a task that computes a value.
package com.tt.xs.miniapphost.thread.sync;

public interface Function<T> {
    T fun();
}
