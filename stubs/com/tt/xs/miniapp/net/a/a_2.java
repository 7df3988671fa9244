// Stand-in for the xs mini-game SDK: listener of a mini-app download (progress, failure, done).
package com.tt.xs.miniapp.net.a;

import okhttp3.Response;

public abstract class a_2 {
    public abstract void a(int percent, long totalSize, long downloaded);

    public abstract void a(String errMsg, Throwable e);

    public abstract void a(Response response);
}
