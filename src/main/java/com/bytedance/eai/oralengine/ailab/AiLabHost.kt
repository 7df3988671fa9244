/*
 * Declares an internal class that has only an empty companion object.
 */
package com.bytedance.eai.oralengine.ailab

internal class AiLabHost {

    companion object {
    }
}
