// Stand-in for TTNet (com.bytedance.ttnet): the generic service for calls on a full URL that the
// caller has split into base URL (the Retrofit's) and path.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.b.b;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.g;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    @GET
    Call<String> doGet(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength, @Url String url,
                       @QueryMap(encode = true) Map<String, String> queryMap, @HeaderList List<b> headers,
                       @ExtraInfo Object extraInfo);

    @FormUrlEncoded
    @POST
    Call<String> doPost(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                        @FieldMap(encode = true) Map<String, String> fields, @HeaderList List<b> headers,
                        @ExtraInfo Object extraInfo);

    @Multipart
    @POST
    Call<String> postMultiPart(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                               @PartMap Map<String, g> parts, @HeaderList List<b> headers);

    @POST
    Call<String> postBody(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                          @Body g body, @HeaderList List<b> headers);
}
