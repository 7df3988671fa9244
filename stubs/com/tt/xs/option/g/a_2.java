// Stand-in for the xs mini-game SDK: the network option, through which the SDK sends requests and downloads with the host's network stack.
package com.tt.xs.option.g;

import com.tt.xs.miniapp.MiniAppContext;

public abstract class a_2 {
    /** GET. */
    public abstract i a(h request) throws Exception;

    /** JSON POST. */
    public abstract i b(h request) throws Exception;

    /** Any method with a raw body. */
    public abstract i c(h request) throws Exception;

    /** Starts a download; the returned state fills as it runs. */
    public abstract f a(MiniAppContext appContext, e request, com.tt.xs.option.g.c.a_2 listener);
}
