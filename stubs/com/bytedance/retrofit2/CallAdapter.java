// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): turns a service method's call into its return value.
package com.bytedance.retrofit2;

import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    /** The body type R of Call<R>, for example the response message class. */
    Type responseType();

    T adapt(Call<R> call);
}
