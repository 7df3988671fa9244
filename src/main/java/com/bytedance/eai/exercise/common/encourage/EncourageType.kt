/*
 * Names six encouragement kinds and carries no data or behaviour of its own.
 */
package com.bytedance.eai.exercise.common.encourage

enum class EncourageType {
    EXCELLENT,
    COME_ON,
    ORAL_EXCELLENT,
    ORAL_COME_ON,
    ORAL_GOOD,
    ANSWER_AGAIN;

}
