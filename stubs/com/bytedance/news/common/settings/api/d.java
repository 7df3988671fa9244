// Stand-in for the news-settings SDK: told the experiment version (vid list) of each fetched payload.
package com.bytedance.news.common.settings.api;

public interface d {
    void a(String vid);
}
