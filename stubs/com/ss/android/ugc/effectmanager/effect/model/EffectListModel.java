// Stand-in for the in-house effect SDK (EffectManager core): a panel's effect list as the effect API (or the cache) gives it: effects, categories, collection.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

public class EffectListModel {
    public int status_code = -1;
    public List<Effect> effects = new ArrayList<>();
    public List<Effect> collectionEffect = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public boolean hasMore;

    public boolean isSuccess() {
        return status_code == 0;
    }

    public static class Category {
        public String name;
        public String iconUrl;
        public String desc;
        public List<String> effectIds;
        public List<String> tags;
        public String type;
        public boolean isDefault;
        public String extra;

        public boolean isValid() {
            return name != null && effectIds != null;
        }
    }
}
