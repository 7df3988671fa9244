// Stand-in for the in-house impression SDK: a group's snapshot of the items to keep (item -> its data).
package com.bytedance.article.common.impression;

import java.util.Map;

public interface Snapshot<T> {
    Map<T, ?> snapshot();
}
