package com.renrazo.campai.course.widget.blank

/** One piece of a fill-in sentence or word: its text; chunkUiType 1 ends the line after it. */
class BlankChunk(val text: String, val chunkUiType: Int = 0)

/**
 * A place in the stem (BlankStemView): a fixed piece, or a blank with its right piece and the
 * piece the child put there; answer is the option piece cancelled from the answer row.
 */
class AnswerEntity(
    val fixedChunk: BlankChunk?,
    val correctChunk: BlankChunk?,
    var chosenChunk: BlankChunk? = null,
    var answer: BlankChunk? = null
)

/**
 * An option piece in the answer row (BlankAnswerView): its piece (chunk, shown as stem), the stem
 * place it fills (position, -1 for none) and whether it is used (selectedIndex >= 0).
 */
class BlankSlot(val chunk: BlankChunk, var position: Int = -1, var selectedIndex: Int = -1) {
    val stem: BlankChunk? get() = chunk
}

/** A tap on a stem place (to take its piece out). */
interface BlankListener {
    fun onAnswerTap(chunk: AnswerEntity)
}

/** A tap on an option piece of the answer row. */
interface AnswerClickListener {
    fun cancelAnswer(slot: BlankSlot)
}
