/*
 * Bundles a game's id, extra values, launch options and surface type, which defaults to LITE.
 */
package com.bytedance.eai.plugin.model

import com.bytedance.xsgame.SurfaceType
import org.json.JSONObject

data class GameParams(
    val gameId: String,
    val extra: Map<String, Any>,
    val launchOption: JSONObject,
    val surfaceType: SurfaceType = SurfaceType.LITE
)
