// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): the outcome of an enqueued call. onResponse gets
// every 2xx response whose body converted; HTTP errors, I/O errors and converter errors (such
// as the app's ApiError) go to onFailure.
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onResponse(Call<T> call, SsResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
