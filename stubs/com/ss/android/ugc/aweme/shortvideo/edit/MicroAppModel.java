// Stand-in for the aweme AV services: the mini app a published clip links back to.
package com.ss.android.ugc.aweme.shortvideo.edit;

import java.io.Serializable;

public class MicroAppModel implements Serializable {
    public String appId, appTitle, appUrl, cardCode, cardImage, description, extra, schema;

    public void setAppId(String v) { appId = v; }
    public void setAppTitle(String v) { appTitle = v; }
    public void setAppUrl(String v) { appUrl = v; }
    public void setCardCode(String v) { cardCode = v; }
    public void setCardImage(String v) { cardImage = v; }
    public void setDescription(String v) { description = v; }
    public void setExtra(String v) { extra = v; }
    public void setSchema(String v) { schema = v; }
}
