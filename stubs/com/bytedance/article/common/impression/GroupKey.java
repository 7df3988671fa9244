// Stand-in for the in-house impression SDK: the key of an impression group (its name).
package com.bytedance.article.common.impression;

public interface GroupKey {
    String getKeyName();
}
