/*
 * Declares three HTTP calls on a retrofit2 interface. Each takes a full URL per call, a flag for
 * common parameters, headers and an extra context object, and each returns the response body as a
 * Call<String>.
 */
package com.renrazo.campai.webview.network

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
import com.bytedance.retrofit2.mime.g

interface IBridgeDataNetApi {
    @GET
    fun fetchGet(@Url url: String, @AddCommonParam addCommonParams: Boolean, @HeaderList headerList: List<b>?, @QueryMap queryMap: Map<String, String>?, @ExtraInfo requestContext: Any?): Call<String>

    /**
     * Sends params as form-encoded fields, whereas fetchGet puts its map in the query string.
     */
    @FormUrlEncoded
    @POST
    fun fetchPost(@Url url: String, @AddCommonParam addCommonParams: Boolean, @HeaderList headerList: List<b>?, @FieldMap params: Map<String, String>?, @ExtraInfo requestContext: Any?): Call<String>

    /**
     * Unlike the two fetch methods, headers and ctx here cannot be null.
     */
    @POST
    fun postData(@Url url: String, @Body body: g, @HeaderList headers: List<b>, @AddCommonParam addCommonParams: Boolean, @ExtraInfo ctx: Any): Call<String>
}
