// Stand-in for the GeckoX resource-package SDK: options of one update check (the deployment group asked for, download retry).
package com.bytedance.geckox;

public class OptionCheckUpdateParams {
    private String group;
    private boolean enableDownloadAutoRetry = true;

    public OptionCheckUpdateParams setGroup(String group) {
        this.group = group;
        return this;
    }

    public String getGroup() {
        return group;
    }

    public OptionCheckUpdateParams setEnableDownloadAutoRetry(boolean retry) {
        this.enableDownloadAutoRetry = retry;
        return this;
    }

    public boolean isEnableDownloadAutoRetry() {
        return enableDownloadAutoRetry;
    }
}
