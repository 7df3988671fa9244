// Stand-in for the xs mini-game SDK: a task without result.
package com.tt.xs.miniapphost.thread;

public interface Action {
    void act();
}
