package com.bytedance.eai.exercise.oral

class OralResult {
    var finished: Boolean = false
    var title: String = ""
    var text: String = ""
    /**
     * The corrections applied to the text; none until the engine reports some.
     */
    var items: List<SentenceReplacement> = emptyList()

    /** Starts the entity on a new sentence (the oral fill-in model's call). */
    fun set(sentence: String) {
        text = sentence
    }
}
