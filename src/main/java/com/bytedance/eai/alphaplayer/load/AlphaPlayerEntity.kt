/*
 * Holds one resource's config JSON path, video path and optional parsed config, with equality and
 * hashing over all three so matching entities collide as map keys.
 */
package com.bytedance.eai.alphaplayer.load

import com.bytedance.eai.alphaplayer.AlphaConfigModel

class AlphaPlayerEntity(val jsonPath: String, val videoPath: String, val model: AlphaConfigModel?) {

    override fun hashCode(): Int {
        var result = jsonPath.hashCode()
        result = 31 * result + videoPath.hashCode()
        // A null model adds 0, so entities with the same paths and no model hash alike.
        result = 31 * result + (model?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is AlphaPlayerEntity &&
            jsonPath == other.jsonPath &&
            videoPath == other.videoPath &&
            model == other.model
    }

    override fun toString(): String {
        return "SimpleAlphaPlayerEntity(jsonPath=$jsonPath, videoPath=$videoPath, model=$model)"
    }
}
