package com.bytedance.eai.course.plugin

/** Passed along with answers submitted from a video scene's question layer, to hear their result. */
interface AnswerListener
