package com.renrazo.campai.course.homework.submit.adapter

import android.view.View

/** A tap on a homework photo tile ([isAdd]: the add tile, which opens the picker). */
interface ImageClickListener {
    fun onItemClick(view: View, position: Int, isAdd: Boolean)
}
