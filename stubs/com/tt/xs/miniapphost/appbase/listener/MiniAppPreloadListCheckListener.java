// Stand-in for the xs mini-game SDK: told which mini apps of a preload list were preloaded.
package com.tt.xs.miniapphost.appbase.listener;

import java.util.List;

public interface MiniAppPreloadListCheckListener {
    void onPreloaded(List<String> appIds);
}
