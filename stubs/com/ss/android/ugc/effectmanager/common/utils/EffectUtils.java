// Stand-in for the in-house effect SDK (EffectManager core): sets where each effect's files go under the effect folder.
package com.ss.android.ugc.effectmanager.common.utils;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.List;

public final class EffectUtils {
    private EffectUtils() {
    }

    /** Each effect's folder: <dir>/<effect id>. */
    public static void fillEffectPaths(String dir, List<Effect> effects) {
        if (dir == null || effects == null) {
            return;
        }
        for (Effect e : effects) {
            e.unzipPath = new File(dir, e.effectId).getPath();
        }
    }

    /** Each effect's folder under its panel: <dir>/<panel>/<effect id>. */
    public static void fillPanelEffectPaths(String dir, String panel, List<Effect> effects) {
        fillEffectPaths(dir == null || panel == null ? dir : new File(dir, panel).getPath(), effects);
    }
}
