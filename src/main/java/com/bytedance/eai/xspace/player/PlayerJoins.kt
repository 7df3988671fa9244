package com.bytedance.eai.xspace.player

/** The old video scene's player parts, under the names the ttvideo package gives them. */
typealias VideoEngineFactory = com.bytedance.eai.ttvideo.VideoEngineFactory
typealias VideoPlayConfiger = com.bytedance.eai.ttvideo.VideoInfoProvider
typealias VideoStateListener = com.bytedance.eai.ttvideo.SimpleVideoPlayListener
