// Stand-in for the news-settings SDK: supplies the configuration of a separate settings name space (a_2).
package com.bytedance.news.common.settings;

public interface b_2 {
    c a();
}
