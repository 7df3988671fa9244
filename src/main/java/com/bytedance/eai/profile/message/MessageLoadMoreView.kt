/*
 * Supplies the load-more footer's layout and the view ids for its loading, failed and end states.
 */
package com.bytedance.eai.profile.message

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.renrazo.campai.R

class MessageLoadMoreView : LoadMoreView() {
    override fun getLayoutId() = R.layout.il
    override fun getLoadingViewId() = R.id.zj
    override fun getLoadFailViewId() = R.id.zi
    override fun getLoadEndViewId() = R.id.zh
}
