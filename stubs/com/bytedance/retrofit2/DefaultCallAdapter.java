// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the call adapter every
// service method uses. It wraps the HTTP call so enqueue() reports on the callback executor.
package com.bytedance.retrofit2;

import java.lang.reflect.Type;

public final class DefaultCallAdapter<R> implements CallAdapter<R, Call<R>> {
    private final Type responseType;
    private final Retrofit retrofit;

    public DefaultCallAdapter(Type responseType, Retrofit retrofit) {
        this.responseType = responseType;
        this.retrofit = retrofit;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Call<R> adapt(Call<R> call) {
        return new ExecutorCallbackCall<>(retrofit.callbackExecutor(), call);
    }
}
