/*
 * Names the states a challenge's preparation can be in.
 */
package com.renrazo.campai.course.plugin.challenge.widget

enum class PrepareStatus {
    INIT,
    AUDIO,
    COUNT_DOWN,
    END
}
