/*
 * Declares an empty class holding nothing but an empty companion object.
 */
package com.bytedance.eai.oralengine.voicetest2

class AiLabHostType {
    companion object
}
