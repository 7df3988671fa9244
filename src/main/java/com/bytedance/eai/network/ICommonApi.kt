/*
 * Declares the retrofit2 service methods for generic requests. Each takes the full target through
 * @Url, along with a maximum length and a flag for adding common parameters, so one interface
 * serves any endpoint. Callers pick the body style: a raw body, multipart parts, or URL-encoded
 * form fields. All methods except postDataStream return the response as a String.
 */
package com.bytedance.eai.network

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.b.b
import com.bytedance.retrofit2.http.AddCommonParam
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.FieldMap
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.HeaderList
import com.bytedance.retrofit2.http.MaxLength
import com.bytedance.retrofit2.http.Multipart
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Part
import com.bytedance.retrofit2.http.PartMap
import com.bytedance.retrofit2.http.Url
import com.bytedance.retrofit2.mime.f
import com.bytedance.retrofit2.mime.g
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ICommonApi {

    @POST
    fun postData(
        @MaxLength maxLength: Int,
        @Url relativePath: String, @Body body: g,
        @HeaderList headers: List<b>, @AddCommonParam addCommonParam: Boolean,
    ): Call<String>

    /**
     * Takes the same arguments as postData; only the Call's result type differs.
     */
    @POST
    fun postDataStream(
        @MaxLength maxLength: Int,
        @Url relativePath: String, @Body body: g,
        @HeaderList headers: List<b>, @AddCommonParam addCommonParam: Boolean,
    ): Call<f>

    /**
     * Multipart upload where partMap supplies named parts and file is sent as one extra part;
     * unlike the other POSTs, no header list is taken.
     */
    @Multipart
    @POST
    fun postFile(
        @MaxLength maxLength: Int,
        @Url relativePath: String, @PartMap partMap: Map<String, RequestBody>,
        @Part file: MultipartBody.Part, @AddCommonParam addCommonParam: Boolean,
    ): Call<String>

    @GET
    fun get(
        @MaxLength maxLength: Int,
        @Url relativePath: String, @HeaderList headers: List<b>, @AddCommonParam addCommonParam: Boolean
    ): Call<String>

    /**
     * Form POST in which each map entry becomes one field of the URL-encoded body.
     */
    @FormUrlEncoded
    @POST
    fun postForm(
        @MaxLength maxLength: Int,
        @Url relativePath: String, @FieldMap(encode = true) fields: Map<String, String>,
        @HeaderList headers: List<b>, @AddCommonParam addCommonParam: Boolean
    ): Call<String>
}
