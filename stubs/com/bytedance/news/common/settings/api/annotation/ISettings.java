// Stand-in for the news-settings SDK: what every settings interface (and its generated X$$Impl) implements.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.e;

public interface ISettings {
    /**
     * New settings arrived (non-null), or, with null, the implementation pulls the last cached
     * settings itself.
     */
    void updateSettings(e settings);
}
