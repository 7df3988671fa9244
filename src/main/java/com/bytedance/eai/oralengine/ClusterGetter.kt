/*
 * Maps an engine type and language to a cluster name.
 */
package com.bytedance.eai.oralengine

interface ClusterGetter {
    fun getCluster(engineType: EngineType, language: Language): String
}
