/*
 * Shows a cover image over the player, switches it to a replay view on code 112 and back to the
 * cover on codes 100 and 115; the layer type is whatever the caller passes.
 */
package com.bytedance.eai.ttvideo.layer.cover

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ss.android.videoshop.d.g
import com.ss.android.videoshop.e.a.a_2

/**
* 展示封面和重播图层 （ui + 逻辑的实现）
 */
class CoverLayer(mLayerView: CoverContract.CoverView, private val imageUri:String?, private val layerType:Int):a_2() {

    private val view = mLayerView

    companion object

    private val eventTypes =  object :  ArrayList<Int>(){
        init {
            add(115)
            add(100)
            add(112)
        }

    }

    /**
     * Returns null without a context; otherwise it sets the image, shows the cover and adds the
     * view at full size. The view must also be an Android View, since it is cast to one.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        context?: return null
        view.setImageUri(imageUri)
        view.showCover()
        val params  = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT)

        return listOf(Pair(view as View, params))
    }



    override fun a(): Int {
        return layerType
    }

    override fun b(): ArrayList<Int> {
        return eventTypes
    }

    override fun a(event: g): Boolean {
        when(event.b()) {
            112 -> {
                replay()
            }
            100,
            115 -> {
                view.showCover()
            }

        }
        // Events still go to the superclass after handling.
        return super.a(event)
    }


    /**
     * 展示重播视图
     */
    private fun replay() {
        view.showReplay()
    }

}
