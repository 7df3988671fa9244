package com.renrazo.campai.course.widget.jigsaw.card

import android.content.Context
import com.renrazo.campai.course.widget.jigsaw.bg.JigsawCardLeftBgView
import com.renrazo.campai.course.widget.jigsaw.bg.LandingFinishView

/** A card of the left column: its knob points right, into the right card's hole. */
class JigsawLeftCard(context: Context) : JigsawCardBaseView(context) {
    override val bgView: LandingFinishView = JigsawCardLeftBgView(context)

    init {
        build(dp(8), dp(20))
    }
}
