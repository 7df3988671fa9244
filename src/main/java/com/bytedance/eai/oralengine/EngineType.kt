/*
 * Lists the engine kinds used as a key when choosing a cluster.
 */
package com.bytedance.eai.oralengine

enum class EngineType {
    CAPT,
    KWS,
    ASR;
}
