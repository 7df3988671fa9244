/*
 * Fills a finished-order screen from a schedule brief: the schedule title, up to three lesson
 * rows, the teacher, an optional guide text and the label of the next-page button. The type
 * parameters tie it to BaseFinishFragment and to the SaleFinishPresenter that createPresenter
 * builds, while showScheduleBrief writes the data into the layout. Every view is found through
 * findCachedView, whose id map onDestroyView empties so that a new view hierarchy is searched
 * afresh. Each method first offers the call to Robust's PatchProxy and returns early, using the
 * patch's result where there is one, when the patch reports the call as supported.
 */
package com.renrazo.campai.entrance.ordersupplement.end

import android.content.Context
import android.view.View
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.entrance.base.BaseFinishFragment
import com.renrazo.campai.guix.shape.ShapeButton
import com.renrazo.campai.model.nano.RespOfGetUserOrderConfigInfo
import com.renrazo.campai.model.nano.RespOfUserScheduleBrief
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

class SaleFinishFragment : BaseFinishFragment<RespOfGetUserOrderConfigInfo, SaleFinishView, SaleFinishPresenter>(), SaleFinishView {
    override fun createPresenter(context: Context?): SaleFinishPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect2, false, 16106)
        if (result.isSupported) {
            return result.result as SaleFinishPresenter
        }
        return SaleFinishPresenter(context)
    }

    override fun showScheduleBrief(data: RespOfUserScheduleBrief) {
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, patchRedirect2, false, 16109).isSupported) {
            return
        }
        // The title falls back to an empty string, and the line after this block shows one view
        // only when lessonTotalCnt is above 3 (for example 4 or more lessons) and hides it for 3
        // or fewer.
        findCachedView(R.id.aax)?.let {
            (it as TextView).text = data.scheduleTitle ?: ""
        }
        (findCachedView(R.id.z_) as TextView).visibility = if (data.lessonTotalCnt > 3) View.VISIBLE else View.GONE
        // The variable holds the whole item list, and its indexes 0, 1 and 2 fill three fixed
        // rows; a null list leaves all rows untouched.
        val firstItem = data.itemList
        if (firstItem != null) {
            // The first item supplies the cover image, the time text and the lesson title, and a
            // missing cover URL or title becomes an empty string.
            if (firstItem.isNotEmpty()) {
                (findCachedView(R.id.t8) as EZImageView?).let {
                    ImageLoaderUtils.loadRoundImage(it, firstItem[0].lessonMeta?.coverImg?.imageUrl
                            ?: "", 12f)
                }
                findCachedView(R.id.a_u)?.let {
                    (it as TextView).text = formatScheduleTime(firstItem[0])
                }
                findCachedView(R.id.a_x)?.let {
                    (it as TextView).text = firstItem[0].lessonMeta?.title ?: ""
                }
            }
            // Rows for the second and third items are made visible only when those items exist, so
            // a list of 2 shows the second row and leaves the third as the layout defines it.
            if (firstItem.size > 1) {
                findCachedView(R.id.line1)?.let {
                    it.visibility = View.VISIBLE
                }
                findCachedView(R.id.s0)?.let {
                    (it as TextView).visibility = View.VISIBLE
                }
                findCachedView(R.id.a_v)?.let {
                    (it as TextView).visibility = View.VISIBLE
                }
                // The text joins the item's title, or an empty string, to the formatScheduleTime
                // output with a single space.
                findCachedView(R.id.a_v)?.let {
                    (it as TextView).text = "${firstItem[1]?.title ?: ""} ${formatScheduleTime(firstItem[1])}"
                }
            }
            if (firstItem.size > 2) {
                findCachedView(R.id.uw)?.let {
                    it.visibility = View.VISIBLE
                }
                findCachedView(R.id.s1)?.let {
                    (it as TextView).visibility = View.VISIBLE
                }
                findCachedView(R.id.a_w)?.let {
                    (it as TextView).visibility = View.VISIBLE
                }
                findCachedView(R.id.a_w)?.let {
                    (it as TextView).text = "${firstItem[2]?.title ?: ""} ${formatScheduleTime(firstItem[2])}"
                }
            }
        }

        (findCachedView(R.id.tu) as EZImageView?).let {
            // The avatar and name come from teacherInfo, and the name is assigned without an
            // empty-string fallback.
            ImageLoaderUtils.loadRoundImage(it, data.teacherInfo?.teacherAvatar?.imageUrl ?: "", 12f)
        }
        findCachedView(R.id.aaq)?.let {
            (it as TextView).text = data.teacherInfo?.teacherName
        }
        // A null or empty guide hides its text view; otherwise the text is set and the visibility
        // is left as it is.
        if (data.guide.isNullOrEmpty()) {
            findCachedView(R.id.aaw)?.let {
                (it as TextView).visibility = View.GONE
            }
        } else {
            findCachedView(R.id.aaw)?.let {
                (it as TextView).text = data.guide
            }
        }
        (findCachedView(R.id.g0) as ShapeButton).let {
            // The label comes from nextPageButton and falls back to a fixed default label when it
            // is absent.
            it.text = data.nextPageButton?.text ?: "\u5b8c\u6210\u7ea6\u8bfe"
        }
    }

    /**
     * A lazily created map from view id to the view found under the fragment's root view.
     */
    private var viewCache: HashMap<Int, View?>? = null
    override fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(id), this, patchRedirect2, false, 16107)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap();
        }
        // A missing entry and a stored null look the same here, so an id that findViewById did not
        // resolve is searched again on every call.
        var view = viewCache!!.get(id);
        if (view == null) {
            val rootView = getView()
            // Before the view is created or after it is destroyed, getView() is null, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache!!.put(id, view);
        }
        return view;
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect2, false, 16105).isSupported) {
            return
        }
        viewCache?.clear()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect2, false, 16108).isSupported) {
            return
        }
        super.onDestroyView()
        // The cache is cleared after the base teardown so that views from the destroyed hierarchy
        // are not returned once a new view is built.
        clearViewCache()
    }

    companion object {
        @JvmField
        var patchRedirect2: ChangeQuickRedirect? = null
    }
}
