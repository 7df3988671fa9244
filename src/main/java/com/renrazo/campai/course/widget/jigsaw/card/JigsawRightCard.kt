package com.renrazo.campai.course.widget.jigsaw.card

import android.content.Context
import com.renrazo.campai.course.widget.jigsaw.bg.JigsawCardRightBgView
import com.renrazo.campai.course.widget.jigsaw.bg.LandingFinishView

/** A card of the right column: its hole on the left takes the left card's knob. */
class JigsawRightCard(context: Context) : JigsawCardBaseView(context) {
    override val bgView: LandingFinishView = JigsawCardRightBgView(context)

    init {
        build(dp(20), dp(8))
    }
}
