// Stand-in for the in-house deep-link SDK (ZLink): the host's handling of an app link.
package com.bytedance.ug.sdk.deeplink;

import java.util.List;

public interface CallBackForAppLink {
    /** Opens schema; true when handled. */
    boolean dealWithSchema(String schema);

    /** Hosts whose links are app links. */
    List<String> getHostList();
}
