package com.renrazo.campai.xspace.event

/** Posted on the message bus when a lesson's state changed (finished: the lesson player closed). */
class CourseStateEvent(@JvmField val finished: Boolean)
