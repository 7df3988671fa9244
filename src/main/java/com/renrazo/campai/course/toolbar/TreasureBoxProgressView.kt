/*
 * Draws a horizontal row of chest icons from a list of chests, rebuilding the whole row on every
 * change. setTreasureBoxes replaces the list and seeds the opened set from chests already
 * unlocked. onChestOpened and setCurrentTreasureBox update the opened set or the current number,
 * then redraw. The current number is 1-based and is matched against each icon's index plus one.
 */
package com.renrazo.campai.course.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.renrazo.campai.R
import com.renrazo.campai.model.nano.TreasureChest

/**
 * The toolbar's row of the lesson's treasure chests: closed chests, opened ones, and the chest
 * being collected (the current stage's) highlighted.
 */
class TreasureBoxProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var boxes: List<TreasureChest> = emptyList()
    /**
     * Opened chests are keyed by id, with a null id stored as the empty string, so all id-less
     * chests show open once any one of them is.
     */
    private val opened = HashSet<String>()
    /**
     * 1-based chest number; 0 highlights none.
     */
    private var current = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTreasureBoxes(items: List<TreasureChest>) {
        boxes = items
        // Cleared first, so ids opened under an earlier list do not carry over.
        opened.clear()
        items.filter { it.getHasUnlocked() }.forEach { opened.add(it.getChestId() ?: "") }
        render()
    }

    /** Chest [treasureNumber] (1-based) was opened. */
    fun onChestOpened(treasureNumber: Int, openChestId: String) {
        opened.add(openChestId)
        current = treasureNumber
        render()
    }

    fun setCurrentTreasureBox(collected: Int) {
        current = collected
        render()
    }

    /** Chests shown open. */
    val openedCount: Int
        get() = boxes.count { opened.contains(it.getChestId() ?: "") }

    private fun render() {
        // Every icon is removed and recreated on each call; icons are 24dp square.
        removeAllViews()
        val size = (24 * resources.displayMetrics.density).toInt()
        boxes.forEachIndexed { i, box ->
            val icon = ImageView(context)
            icon.setImageResource(if (opened.contains(box.getChestId() ?: "")) R.drawable.rz_chest_open else R.drawable.rz_chest_closed)
            // Full opacity for the current chest or any opened one, 0.6 otherwise. For example,
            // with current 2 the second chest (index 1) is opaque even while closed.
            icon.alpha = if (i + 1 == current || opened.contains(box.getChestId() ?: "")) 1f else 0.6f
            // The gap after each icon is a quarter of its size, 6dp for a 24dp icon.
            addView(icon, LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
    }
}
