package com.renrazo.campai.course.guide

/** Told when a guide step is done (the child tapped it away). */
interface ActionCallback {
    fun onComplete()
}
