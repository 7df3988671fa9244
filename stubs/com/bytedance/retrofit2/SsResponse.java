// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): a converted response with its raw HTTP response.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.f;

import java.util.Collections;
import java.util.List;

public final class SsResponse<T> {
    private final com.bytedance.retrofit2.b.d rawResponse;
    private final T body;
    private final f errorBody;

    private SsResponse(com.bytedance.retrofit2.b.d rawResponse, T body, f errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> SsResponse<T> success(T body, com.bytedance.retrofit2.b.d rawResponse) {
        // A null raw response is accepted here, and code() then reports -1, whereas Retrofit's
        // Response factories reject a null raw response.
        if (rawResponse != null && (rawResponse.c < 200 || rawResponse.c >= 300)) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new SsResponse<>(rawResponse, body, null);
    }

    public static <T> SsResponse<T> error(f body, com.bytedance.retrofit2.b.d rawResponse) {
        if (rawResponse != null && rawResponse.c >= 200 && rawResponse.c < 300) {
            throw new IllegalArgumentException("rawResponse should not be successful response");
        }
        return new SsResponse<>(rawResponse, null, body);
    }

    public com.bytedance.retrofit2.b.d raw() {
        return rawResponse;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.c;
    }

    public List<com.bytedance.retrofit2.b.b> headers() {
        return rawResponse == null ? Collections.<com.bytedance.retrofit2.b.b>emptyList() : rawResponse.e;
    }

    public boolean isSuccessful() {
        int code = code();
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }

    public f errorBody() {
        return errorBody;
    }

    @Override
    public String toString() {
        return "SsResponse{code=" + code() + ", body=" + body + "}";
    }
}
