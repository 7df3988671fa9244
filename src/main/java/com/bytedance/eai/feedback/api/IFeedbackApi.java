/*
 * Declares a Retrofit-style service with one multipart POST. Each map key names a part and its
 * value supplies that part's body, and the response comes back as a String.
 */
package com.bytedance.eai.feedback.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.mime.g;

import java.util.Map;

public interface IFeedbackApi {
    @Multipart
    @POST("/feedback/2/post_message/")
    Call<String> postMessage(@PartMap Map<String, ? extends g> map);
}
