/*
 * Declares a class with an empty companion object, so it offers no shared members.
 */
package com.renrazo.oralengine.voicetest2

class AiLabHost {
    companion object
}
