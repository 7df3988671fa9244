// Stand-in for the xs mini-game SDK: the process option (the host's cross-process call handlers).
package com.tt.xs.option.c;

import java.util.List;

public abstract class a_2 {
    /** Handlers of synchronous calls. */
    public abstract List<com.tt.xs.miniapphost.process.d.b> n_();

    /** Handlers of asynchronous calls. */
    public abstract List<com.tt.xs.miniapphost.process.d.a_2> b();
}
