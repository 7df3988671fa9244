// Stand-in for the in-house impression SDK: watches a list for impressions; told of data changes, pause and resume.
package com.bytedance.article.common.impression;

public interface ImpressionObserver {
    void onDataChanged();

    void pause();

    void resume();
}
