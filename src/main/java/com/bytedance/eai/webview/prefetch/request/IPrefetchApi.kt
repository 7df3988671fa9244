/*
 * Declares the three network calls used for prefetching: a GET with a query map and two POST
 * forms, one sending a ready-made body and one sending form-encoded fields. Every call takes a
 * full URL, a flag for adding common parameters, an optional header list and an extra-info object,
 * and returns the response body as a String.
 */
package com.bytedance.eai.webview.prefetch.request

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.b.b
import com.bytedance.retrofit2.http.AddCommonParam
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.ExtraInfo
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.QueryMap
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.mime.e

interface IPrefetchApi {
    @GET
    fun prefetchGet(@Url url: String,
                    @AddCommonParam addCommonParams: Boolean,
                    @HeaderList headerList: MutableList<b>?,
                    @QueryMap queryMap: MutableMap<String, String>?,
                    @ExtraInfo requestContext: Any?
    ): Call<String>

    /**
     * The two POST overloads differ only in the type of the fourth argument, which decides whether
     * the payload goes as a body object or as form fields.
     */
    @POST
    fun prefetchPost(@Url url: String,
                     @AddCommonParam addCommonParams: Boolean,
                     @HeaderList headerList: MutableList<b>?,
                     @Body body: e?,
                     @ExtraInfo requestContext: Any?
    ): Call<String>

    /**
     * FormUrlEncoded sends each map entry as a form field in the request body.
     */
    @FormUrlEncoded
    @POST
    fun prefetchPost(@Url url: String,
                     @AddCommonParam addCommonParams: Boolean,
                     @HeaderList headerList: MutableList<b>?,
                     @FieldMap params: MutableMap<String, String>?,
                     @ExtraInfo requestContext: Any?
    ): Call<String>
}
