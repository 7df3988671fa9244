// Stand-in for the news-settings SDK: the app's service that supplies the settings configuration (found through the service manager).
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    c getConfig();

    e getLazyConfig();
}
