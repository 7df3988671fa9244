package com.tt.xs.gameimpl

import android.app.Activity
import android.os.Bundle
import com.bytedance.router.i
import java.io.Serializable

/**
 * Image preview for games (GameHostDelegate): the extras "images" and "selectedIndex" are handed
 * to the app's image viewer (//imagedetail) as urls and current, then this screen closes.
 */
class PreviewImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent?.getStringArrayListExtra("images") ?: ArrayList<String>()
        val selectedIndex = intent?.getIntExtra("selectedIndex", 0) ?: 0
        if (images.isNotEmpty()) {
            val current = images[selectedIndex.coerceIn(0, images.size - 1)]
            i.a(this, "//imagedetail")
                .a("current", current)
                .a("enable_download", "false")
                .a("urls", images as Serializable)
                .a()
        }
        finish()
    }
}
