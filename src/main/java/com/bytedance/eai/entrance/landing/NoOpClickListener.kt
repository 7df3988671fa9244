/*
 * Shared click handler whose onClick ignores every click.
 */
package com.bytedance.eai.entrance.landing

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }

}
