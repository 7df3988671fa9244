// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): one HTTP call of a service method.
// execute() runs it on the calling thread; enqueue() runs it on a worker thread and reports to
// the callback (on the main thread for calls made by a service proxy).
package com.bytedance.retrofit2;

public interface Call<T> extends Cloneable {
    SsResponse<T> execute() throws Exception;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    /** The request this call sends, as interceptors see it. */
    com.bytedance.retrofit2.b.c request();
}
