// Stand-in for the news-settings SDK: told of each new settings payload.
package com.bytedance.news.common.settings;

import com.bytedance.news.common.settings.api.e;

public interface g {
    void a(e settings);
}
