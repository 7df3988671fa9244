/*
 * Declares a class with an empty companion object, so it provides no shared values.
 */
package com.renrazo.oralengine.voicetest2

class AiLabHostType {
    companion object
}
