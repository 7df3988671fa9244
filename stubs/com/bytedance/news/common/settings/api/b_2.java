// Stand-in for the news-settings SDK: the app's settings request service.
package com.bytedance.news.common.settings.api;

public interface b_2 {
    /** Fetches settings; never null, with a == true only for a complete answer. */
    c a();
}
