package com.bytedance.eai.course.widget.choose.image

/** The answer ids of a choice question arrive as a LongArray that may be absent. */
internal fun LongArray?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()
