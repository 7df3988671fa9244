package com.bytedance.eai.exercise.oral

class OralResult {
    var finished: Boolean = false
    var title: String = ""
    var text: String = ""
    /**
     * Reading items before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<SentenceReplacement>
}
