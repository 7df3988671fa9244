/*
 * Supplies four fixed assistant question audio paths and picks one of them using the clock time.
 */
@file:JvmName("AssistantAudio")

package com.bytedance.eai.course.analytics

private val audioPaths = arrayOf(
    "audio/assistant_ask_question_1.mp3",
    "audio/assistant_ask_question_2.mp3",
    "audio/assistant_ask_question_3.mp3",
    "audio/assistant_ask_question_4.mp3"
)

fun getAudioPaths(): Array<String> {
    return audioPaths
}

fun pickRandomPath(paths: Array<String>): String {
    // 用系统时间选下标
    val index = (System.currentTimeMillis() % paths.size).toInt()
    return paths[index]
}
