/*
 * Declares the retrofit-style calls that game requests go out through. Each method takes a
 * per-call @MaxLength, the target as @Url, a query map, a header list and an extra-info object.
 * postBody returns the response as a String. Every other method returns the raw body type f, so
 * its caller decodes the bytes itself. Apart from getRaw, each method also takes a request body of
 * type g, including HEAD, DELETE and OPTIONS.
 */
package com.tt.xs.gameimpl;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.b.b;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HEAD;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.OPTIONS;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.f;
import com.bytedance.retrofit2.mime.g;

import java.util.List;
import java.util.Map;

/**
 * Game requests on a full URL split into base URL and path (GameNetworkRequester): a JSON POST
 * read as text, and any-method requests read as raw bytes. The extra info carries the timeouts.
 */
public interface IAppbrandNetworkApi {
    /**
     * The only call whose response is delivered as text. Its body g is the outgoing payload.
     */
    @POST
    Call<String> postBody(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                          @Body g body, @HeaderList List<b> headers, @ExtraInfo Object extraInfo);

    @GET
    Call<f> getRaw(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength, @Url String url,
                   @QueryMap(encode = true) Map<String, String> queryMap, @HeaderList List<b> headers,
                   @ExtraInfo Object extraInfo);

    @HEAD
    Call<f> head(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                 @Body g body, @HeaderList List<b> headers, @ExtraInfo Object extraInfo);

    @PUT
    Call<f> put(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                @Body g body, @HeaderList List<b> headers, @ExtraInfo Object extraInfo);

    @DELETE
    Call<f> delete(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                   @Body g body, @HeaderList List<b> headers, @ExtraInfo Object extraInfo);

    @OPTIONS
    Call<f> options(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                    @Body g body, @HeaderList List<b> headers, @ExtraInfo Object extraInfo);

    /**
     * Same verb as postBody, but it returns the raw body f instead of a String.
     */
    @POST
    Call<f> post(@MaxLength int maxLength, @Url String url, @QueryMap(encode = true) Map<String, String> queryMap,
                 @Body g body, @HeaderList List<b> headers, @ExtraInfo Object extraInfo);
}
