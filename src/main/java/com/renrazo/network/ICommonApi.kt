/*
 * Generic Retrofit-style requests whose full URL is given per call through @Url, so one interface
 * serves any endpoint. Every method returns the response body as a Call<String> and passes a
 * maximum length and a common-parameter flag along with the request.
 */
package com.renrazo.network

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
import com.bytedance.retrofit2.mime.g
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ICommonApi {

    /**
     * Sends params as the raw request body together with a caller-supplied header list.
     */
    @POST
    fun postData(@MaxLength maxLength: Int, @Url url: String?, @Body params: g?, @HeaderList headers: MutableList<b>?, @AddCommonParam addCommonParam: Boolean): Call<String>

    /**
     * Sends params as URL-encoded form fields.
     */
    @FormUrlEncoded
    @POST
    fun postForm(@MaxLength maxLength: Int, @Url url: String?, @FieldMap(encode = true) params: Map<String, String?>?, @HeaderList headers: List<b>?, @AddCommonParam addCommonParam: Boolean): Call<String>

    /**
     * Uploads one file part beside the named parts in params; unlike the other three methods it
     * takes no header list.
     */
    @Multipart
    @POST
    fun postFile(@MaxLength maxLength: Int, @Url url: String?, @PartMap params: Map<String, RequestBody>?, @Part file: MultipartBody.Part, @AddCommonParam addCommonParam: Boolean): Call<String>

    /**
     * Carries no body; any query must already be in url.
     */
    @GET
    fun get(@MaxLength maxLength: Int, @Url url: String?, @HeaderList headers: List<b>?, @AddCommonParam addCommonParam: Boolean): Call<String>

}
