// Stand-in for the in-house effect SDK (EffectManager core): a resource list result of the effect API.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.List;

public class ResourceListModel {
    public List<String> resourceList;

    public List<String> getResourceList() {
        return resourceList;
    }
}
