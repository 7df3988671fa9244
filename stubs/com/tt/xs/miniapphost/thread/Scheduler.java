// Stand-in for the xs mini-game SDK: a scheduler that runs tasks.
package com.tt.xs.miniapphost.thread;

public interface Scheduler {
    void execute(Runnable task);
}
