// Stand-in for the xs mini-game SDK: a share's text and image, read from the share request ({title, extra, query, imageUrl}).
package com.tt.xs.miniapp.share;

import org.json.JSONObject;

public class ShareInfoModel {
    public String title;
    public String queryString;
    public String imageUrl;
    public JSONObject extra;

    public ShareInfoModel(JSONObject params) {
        title = params.optString("title", null);
        queryString = params.optString("query", null);
        imageUrl = params.optString("imageUrl", null);
        extra = params.optJSONObject("extra");
    }

    public String getExtraString() {
        return extra == null ? null : extra.toString();
    }
}
