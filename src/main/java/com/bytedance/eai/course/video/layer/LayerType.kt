package com.bytedance.eai.course.video.layer

/** The old video scene's layers use the player's layer type table. */
typealias LayerType = com.bytedance.eai.ttvideo.layer.LayerType
