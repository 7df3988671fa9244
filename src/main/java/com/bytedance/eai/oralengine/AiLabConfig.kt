/*
 * Holds global mutable settings; OralEngineInitHelper.init fills clusterGetter.
 */
package com.bytedance.eai.oralengine

object AiLabConfig {
    var needFilterHeadSilence = true

    var autoStopTime = 3 * 60 * 1000L

    var recognizeTimeOut = 30L * 1000L

    var clusterGetter: ClusterGetter? = null
}
