/*
 * Declares an empty class whose only member is a bodiless companion object.
 */
package com.bytedance.eai.oralengine.voicetest2

class AiLabHost {
    companion object
}
