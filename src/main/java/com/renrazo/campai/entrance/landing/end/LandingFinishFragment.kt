/*
 * Fills a post-landing finish screen with a lesson schedule, a teacher card, an optional guide
 * message and an optional survey entry. createPresenter defers to buildPresenter. showSchedule
 * takes a RespOfGetLandingUserSchedule and writes it into views fetched through
 * findCachedViewById, which keeps found views in a map until onDestroyView clears it. Every method
 * first offers its arguments to PatchProxy.proxy; when the result reports isSupported, the patched
 * result is returned or the method's own body is skipped.
 */
package com.renrazo.campai.entrance.landing.end

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.entrance.base.BaseFinishFragment
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.renrazo.campai.model.nano.LessonScheduleInfo
import com.renrazo.campai.model.nano.RespOfGetLandingUserSchedule
import com.renrazo.campai.model.nano.RespOfUserLanding
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils

/**
 * Acts as its own LandingFinishView, so the presenter's view calls such as showSchedule land on
 * this fragment.
 */
class LandingFinishFragment : BaseFinishFragment<RespOfUserLanding, LandingFinishView, LandingFinishPresenter>(), LandingFinishView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun getPresenter(landingFinishFragment: LandingFinishFragment): LandingFinishPresenter? {
            val patchProxyResult =
                PatchProxy.proxy(arrayOf<Any>(landingFinishFragment), null, changeQuickRedirect, true, 15825)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as LandingFinishPresenter?
            } else {
                landingFinishFragment.presenter as LandingFinishPresenter?
            }
        }
    }

    // Views looked up by id, kept until the view is destroyed
    private var findViewCache: HashMap<Int, View?>? = null

    /**
     * Delegating here means a patch on buildPresenter also covers presenter creation.
     */
    override fun createPresenter(context: Context?): LandingFinishPresenter {
        return buildPresenter(context)
    }

    override fun buildPresenter(context: Context?): LandingFinishPresenter {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 15826)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as LandingFinishPresenter
        } else {
            LandingFinishPresenter(context)
        }
    }

    /**
     * Each block looks up its views by id and mostly skips a view that is missing. The result is
     * therefore partial rather than an error when the layout lacks a view, except where a non-null
     * cast is used.
     */
    override fun showSchedule(data: RespOfGetLandingUserSchedule) {
        var itemList: Array<LessonScheduleInfo>?
        if (!PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 15829).isSupported) {
            val tvTitle = findCachedViewById(R.id.aax) as TextView?
            if (tvTitle != null) {
                tvTitle.text = data.scheduleTitle ?: ""
            }
            (findCachedViewById(R.id.z_) as TextView).visibility =
                if (data.lessonTotalCnt > 3) View.VISIBLE else View.GONE
            // Up to three schedule rows are filled. The first row gets a cover image, a time and a
            // name. Rows two and three each reveal a separator and their row, and put title and
            // time into one text. For a list of 2, rows one and two are filled and row three keeps
            // its layout visibility. Items past the third are not shown, and an empty list changes
            // no row.
            itemList = data.itemList
            if (itemList != null) {
                if (itemList!!.isNotEmpty()) {
                    val ivImg1 = findCachedViewById(R.id.t8) as EZImageView?
                    ImageLoaderUtils.loadRoundImage(
                        ivImg1,
                        itemList!![0].lessonMeta?.coverImg?.imageUrl ?: "",
                        12f
                    )
                    val tvTime1 = findCachedViewById(R.id.a_u) as TextView?
                    if (tvTime1 != null) {
                        tvTime1.text = formatScheduleTime(itemList!![0])
                    }
                    val tvName1 = findCachedViewById(R.id.a_x) as TextView?
                    if (tvName1 != null) {
                        tvName1.text = itemList!![0].lessonMeta?.title ?: ""
                    }
                }
                if (itemList!!.size > 1) {
                    val line1 = findCachedViewById(R.id.line1)
                    if (line1 != null) {
                        line1.visibility = View.VISIBLE
                    }
                    val tvTime2 = findCachedViewById(R.id.s0) as TextView?
                    tvTime2?.visibility = View.VISIBLE
                    val tvName2 = findCachedViewById(R.id.a_v) as TextView?
                    tvName2?.visibility = View.VISIBLE
                    tvName2?.text =
                        "${itemList!![1]?.title ?: ""} ${formatScheduleTime(itemList!![1])}"
                }
                if (itemList!!.size > 2) {
                    val line2 = findCachedViewById(R.id.uw)
                    if (line2 != null) {
                        line2.visibility = View.VISIBLE
                    }
                    val tvTime3 = findCachedViewById(R.id.s1) as TextView?
                    tvTime3?.visibility = View.VISIBLE
                    val tvName3 = findCachedViewById(R.id.a_w) as TextView?
                    tvName3?.visibility = View.VISIBLE
                    tvName3?.text = "${itemList!![2]?.title ?: ""} ${formatScheduleTime(itemList!![2])}"
                }
            }
            // The teacher card is filled on every call; a missing avatar URL falls back to an
            // empty string.
            val avatar = findCachedViewById(R.id.tu) as EZImageView?
            val teacherInfo = data.teacherInfo
            ImageLoaderUtils.loadRoundImage(
                avatar,
                teacherInfo?.teacherAvatar?.imageUrl ?: "",
                12f
            )
            val tvName = findCachedViewById(R.id.aaq) as TextView?
            if (tvName != null) {
                tvName.text = data.teacherInfo?.teacherName
            }
            // A null or empty guide hides the message. Otherwise only the text is set, so
            // visibility stays as it already was.
            if (data.guide == null || data.guide.isEmpty()) {
                val tvMessage = findCachedViewById(R.id.aaw) as TextView?
                if (tvMessage != null) {
                    tvMessage.visibility = View.GONE
                }
            } else {
                val tvMessage = findCachedViewById(R.id.aaw) as TextView?
                if (tvMessage != null) {
                    tvMessage.text = data.guide
                }
            }
            // The survey block is shown only when additional exists and surveySchema is not blank.
            if (data.additional != null) {
                val additional = data.additional
                val schema = additional!!.surveySchema
                if (schema != null && !schema.isBlank()) {
                    val survey = findCachedViewById(R.id.a3m) as RelativeLayout?
                    if (survey != null) {
                        survey.visibility = View.VISIBLE
                    }
                    val tv = findCachedViewById(R.id.aap) as TextView?
                    if (tv != null) {
                        tv.text = data.additional?.title ?: ""
                    }
                    val tvDesc = findCachedViewById(R.id.aao) as TextView?
                    if (tvDesc != null) {
                        tvDesc.text = data.additional?.guide ?: ""
                    }
                    val button = findCachedViewById(R.id.fu) as TextView?
                    button?.setOnClickListener(object : DebouncedClickListener() {
                        var changeQuickRedirect: ChangeQuickRedirect? = null

                        override fun onDebouncedClick(v: View?) {
                            if (!PatchProxy.proxy(
                                    arrayOf<Any?>(v),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    15823
                                ).isSupported
                            ) {
                                // Reads data.additional again when clicked and passes the schema
                                // to the presenter's openSurvey. A null schema at that point does
                                // nothing.
                                val add = data.additional
                                if (add != null) {
                                    val surveySchema = add.surveySchema
                                    if (surveySchema != null) {
                                        val presenter = getPresenter(this@LandingFinishFragment)
                                        presenter?.openSurvey(surveySchema)
                                    }
                                }
                            }
                        }
                    })
                    // Returning here skips the hide step below, which runs whenever the survey
                    // conditions above are not met.
                    return
                }
            }
            val survey = findCachedViewById(R.id.a3m) as RelativeLayout?
            if (survey != null) {
                survey.visibility = View.GONE
            }
        }
    }

    /**
     * Returns a patched result if one is supported. Otherwise it builds the map on first use and
     * looks up the root view only on a miss.
     */
    override fun findCachedViewById(id: Int): View? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 15827)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (findViewCache == null) {
            findViewCache = HashMap()
        }
        var cachedView = findViewCache!![id]
        // A null entry means either not yet looked up or not found, and both cases search again.
        // With no root view the method returns null without caching anything.
        if (cachedView == null) {
            val root = this.view ?: return null
            cachedView = root.findViewById<View>(id)
            findViewCache!![id] = cachedView
        }
        return cachedView
    }

    override fun clearFindViewByIdCache() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15824).isSupported) {
            return
        }
        findViewCache?.clear()
    }

    /**
     * Runs super first, then empties the cache so views from the destroyed hierarchy are not
     * returned after the view is rebuilt. When patched, neither step runs here.
     */
    override fun onDestroyView() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 15828).isSupported) {
            super.onDestroyView()
            clearFindViewByIdCache()
        }
    }
}
