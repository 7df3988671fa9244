/*
 * Describes one oral exercise, including its answer groups and duration, and maps its raw quiz
 * type string onto OralQuizType. q_answer_group is a nested array, so equals and hashCode are
 * overridden to compare and hash its contents deeply. Without this, two infos holding the same
 * answers would differ by array identity.
 */
package com.bytedance.eai.interact.model

data class InteractOralInfo(
    val exercise_id: String = "",
    var quiz_type: String = "",
    var q_oral_evaluate_type: String = "",
    var q_answer_group: Array<Array<String>> = emptyArray(),
    var duration: Long,
    var q_whole_answer: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractOralInfo) return false
        return this.exercise_id == other.exercise_id &&
            this.quiz_type == other.quiz_type &&
            this.q_oral_evaluate_type == other.q_oral_evaluate_type &&
            this.q_answer_group.contentDeepEquals(other.q_answer_group) &&
            this.duration == other.duration &&
            this.q_whole_answer == other.q_whole_answer
    }

    override fun hashCode(): Int {
        var result: Int = this.exercise_id.hashCode()
        result = 31 * result + this.quiz_type.hashCode()
        result = 31 * result + this.q_oral_evaluate_type.hashCode()
        // contentDeepHashCode keeps the hash consistent with contentDeepEquals in equals, so equal
        // infos hash alike in sets and maps.
        result = 31 * result + this.q_answer_group.contentDeepHashCode()
        result = 31 * result + this.duration.hashCode()
        result = 31 * result + this.q_whole_answer.hashCode()
        return result
    }

    /**
     * Compares quiz_type exactly and case-sensitively with each type string. Any other value, for
     * example "VOICE" or an empty string, yields UNKNOW.
     */
    val oralQuizType: OralQuizType
        get() {
            return if (quiz_type == OralQuizType.VOICE.type) {
                OralQuizType.VOICE
            } else if (quiz_type == OralQuizType.VOICE_FILL.type) {
                OralQuizType.VOICE_FILL
            } else if (quiz_type == OralQuizType.FREE_VOICE.type) {
                OralQuizType.FREE_VOICE
            } else {
                OralQuizType.UNKNOW
            }
        }
}
