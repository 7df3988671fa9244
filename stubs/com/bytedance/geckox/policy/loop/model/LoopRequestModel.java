// Stand-in for the GeckoX resource-package SDK: what the loop check sends for one access key.
package com.bytedance.geckox.policy.loop.model;

import java.util.List;

public class LoopRequestModel {
    public String group;
    public List<String> channels;
}
