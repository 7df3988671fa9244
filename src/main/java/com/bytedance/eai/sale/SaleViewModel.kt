/*
 * Loads the sale home response and turns it into LiveData for the screen: a mixed item list, a
 * header, a section title, a page state and a two-colour gradient. loadData posts LOAD_START and
 * calls requestSaleData. On errNo 0, requestSaleData stores the response in sellHome and runs
 * publishSaleData, which derives every other LiveData from sellHome through buildItems and its
 * helpers. A bad errNo and a thrown error both post LOAD_FAILED with the server-error string and
 * leave the earlier sellHome in place.
 */
package com.bytedance.eai.sale

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.bytedance.eai.arch.appcontext.AppContext2
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.await
import com.bytedance.eai.xspace.network.viewModelApiCall
import com.bytedance.edu.campai.model.nano.LessonGoodsInfo
import com.bytedance.edu.campai.model.nano.OperationBannerSection
import com.bytedance.edu.campai.model.nano.RespOfSellHome

import com.renrazo.campai.R

class SaleViewModel : BaseViewModel() {

    /**
     * Element types in the order buildItems adds them: an optional SaleBannerItemData,
     * section-title Strings, ExperienceCourseItemData and SystemCourseItemData.
     */
    val items = MutableLiveData<List<Any>>()

    val headerData = MutableLiveData<UserTopInfo>()

    val cellNameData = MutableLiveData<String>()

    val pageState = MutableLiveData<EmptyPageInfo>()

    val gradientColors = MutableLiveData<IntArray>()

    /**
     * The last response with errNo 0; it is never cleared, so a later failure keeps the old data.
     */
    private var sellHome: RespOfSellHome? = null

    fun loadData(intent: Intent?, bundle: Bundle?) {
        netStatus.postValue(NetStatus(Status.LOAD_START))
        requestSaleData()
        // Publishes whatever sellHome holds at this point, which is either an earlier successful
        // response or null; when it is null, nothing is posted.
        publishSaleData()
    }

    private fun requestSaleData() {
        viewModelApiCall {
            request {
                val resp = ApiFactory.newClientApi.sellHome().await()
                // A null body and any non-zero errNo both count as failure, the same as a thrown
                // error in onError.
                if (resp != null && resp.errNo == 0) {
                    sellHome = resp
                    publishSaleData()
                    netStatus.postValue(NetStatus(Status.LOAD_SUCCESS))
                } else {
                    Logger2.warn(
                        TAG,
                        "requestSaleData error, errNo = ${resp?.errNo}"
                    )
                    netStatus.postValue(
                        NetStatus(
                            Status.LOAD_FAILED,
                            AppContext2.getContext().getString(R.string.network_server_error)
                        )
                    )
                }
            }
            onError { _, _ ->
                Logger2.warn(TAG, "requestSaleData error")
                netStatus.postValue(
                    NetStatus(
                        Status.LOAD_FAILED,
                        AppContext2.getContext().getString(R.string.network_server_error)
                    )
                )
            }
        }
    }

    private fun publishSaleData() {
        sellHome?.apply {
            items.postValue(buildItems(this))

            val userInfo = topInfo
            // A missing topInfo or a missing field becomes an empty string, so the header always
            // receives a UserTopInfo.
            val username = userInfo?.title ?: ""
            val userWish = userInfo?.subTitle ?: ""
            val avatar = userInfo?.headImg?.imageUrl ?: ""
            headerData.postValue(UserTopInfo(username, userWish, avatar))

            if (lessons.isNullOrEmpty()) {
                // With no lessons, banners count when the section exists and its banners are null
                // or non-empty. A section with an empty banner array gives HAS_NOTHING.
                val hasOperationData = operationBannerSection != null &&
                    (operationBannerSection.banners == null || operationBannerSection.banners.isNotEmpty())
                if (hasOperationData) {
                    pageState.postValue(EmptyPageInfo.HAS_BANNER)
                } else {
                    pageState.postValue(EmptyPageInfo.HAS_NOTHING)
                }
            } else {
                pageState.postValue(EmptyPageInfo.HAS_COURSE)
            }
        }
    }

    private fun buildItems(home: RespOfSellHome): List<Any> {
        val items = mutableListOf<Any>()

        // banner图
        home.operationBannerSection?.let {
            // This is added whenever the section exists, even with no banners, because
            // buildBanners turns null banners into an empty list.
            items.add(buildBanners(it))
        }

        var hasViewedCourse = false
        if (home.operationBannerSection != null && !home.operationBannerSection.banners.isNullOrEmpty()) {
            // Only the first banner sets the gradient. If parseColor rejects either colour string,
            // the fixed fallback pair is used instead.
            val bg = home.operationBannerSection.banners[0]
            try {
                val startColor = Color.parseColor(bg.leftColor)
                val endColor = Color.parseColor(bg.rightColor)
                gradientColors.postValue(intArrayOf(startColor, endColor))
            } catch (e: Exception) {
                Logger2.warn(TAG, "banner color parse error")
                gradientColors.postValue(intArrayOf(Color.parseColor("#FF5005"), Color.parseColor("#FF8E0D")))
            }
        } else {
            gradientColors.postValue(intArrayOf(Color.parseColor("#FF5005"), Color.parseColor("#FF8E0D")))
        }

        val lessons = home.lessons
        // goodsType 4 lessons are collected first, so they come before goodsType 3 lessons
        // whatever order the server sends. Their cellName becomes a list title only when there is
        // no banner section. Each such lesson adds one ExperienceCourseItemData holding all of its
        // goods.
        lessons.forEach {
            if (it.goodsType == 4) {
                // With several such lessons, cellNameData is posted several times; as with any
                // postValue, observers end up with the last value.
                cellNameData.postValue(it.cellName)
                if (home.operationBannerSection == null) {
                    items.add(it.cellName)
                }
                items.add(buildGoodsSection(it.goodsList))
                hasViewedCourse = true
            }
        }

        // Example: a banner section, a type-4 lesson X with two goods and a type-3 lesson Y with
        // three goods give [banner, experience item of two, "Y", three SystemCourseItemData], and
        // cellNameData is X. Without the type-4 lesson, Y goes to cellNameData instead of into the
        // list.
        lessons.forEach {
            if (it.goodsType == 3) {
                if (hasViewedCourse) {
                    items.add(it.cellName)
                } else {
                    cellNameData.postValue(it.cellName)
                }
                items.addAll(buildGoodsItems(it.goodsList))
            }
        }

        // Clears the title when there are no lessons. If lessons exist but none has type 3 or 4,
        // cellNameData keeps its previous value.
        if (lessons.isNullOrEmpty()) {
            cellNameData.postValue("")
        }

        return items
    }

    /**
     * Requests again without posting LOAD_START, unlike loadData.
     */
    fun refresh() {
        requestSaleData()
    }

    // banner图
    private fun buildBanners(section: OperationBannerSection): SaleBannerItemData {
        // Null banners become an empty list, and the section's width and height pass through
        // unchanged.
        val items = section.banners.orEmpty().map {
            SaleBannerItemEntity(
                leftColor = it.leftColor,
                rightColor = it.rightColor,
                pureImageUrl = it.staticImage.imageUrl,
                movementImageUrl = it.dynamicImage.imageUrl,
                schema = it.schema,
                skuId = it.skuId
            )
        }
        return SaleBannerItemData(items, section.width, section.height)
    }

    // 体验课
    private fun buildGoodsSection(infos: Array<LessonGoodsInfo>): ExperienceCourseItemData {
        // All goods of one lesson go into a single ExperienceCourseItemData.
        val data = infos.map { info: LessonGoodsInfo ->
            ExperienceCourseItemEntity(
                img = ImageInfo(
                    info.backImg.imageUrl
                ),
                btn = ButtonInfo(info.button.text, info.button.toast, info.button.schema),
                courseIntro = CourseInfo(info.goodsName, info.price, info.skuId, info.goodsTag.joinGoodsTags(), info.subject)
            )
        }
        return ExperienceCourseItemData(data)
    }

    // 正式课
    private fun buildGoodsItems(infos: Array<LessonGoodsInfo>): List<SystemCourseItemData> {
        // Makes one SystemCourseItemData per goods, and buildItems adds each of them to the list
        // separately.
        return infos.map {
            SystemCourseItemData(
                btn = ButtonInfo(it.button.text, it.button.toast, it.button.schema),
                img = ImageInfo(
                    it.backImg.imageUrl
                ),
                courseIntro = CourseInfo(it.goodsName, it.price, it.skuId, it.goodsTag.joinGoodsTags(), it.subject)
            )
        }
    }

    /**
     * Appends each tag followed by a space, producing the single tag string that CourseInfo takes.
     */
    private fun Array<String>.joinGoodsTags(): String {
        return StringBuilder().apply {
            for (tag in this@joinGoodsTags) {
                append(tag).append(" ")
            }
            trim()
        }.toString()
    }

    companion object {
        private const val TAG = "SaleViewModel"
    }
}
