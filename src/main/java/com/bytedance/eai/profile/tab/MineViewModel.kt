/*
 * Loads the profile tab's data from the client API and turns it into an ordered list of row
 * models. loadMine enqueues the request, and the inner callback publishes the body to mineData and
 * the outcome to netStatus. Any failure clears mineData. buildSections converts a response into
 * rows, keeping the sections it recognises. It adds a user header at the top when none was sent,
 * and a toolkit row with four locally built menu entries at the end when none was sent.
 */
package com.bytedance.eai.profile.tab

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.network.ApiErrorCallback
import com.bytedance.eai.network.NetUtils
import com.bytedance.eai.network.WeakCallbacks
import com.bytedance.eai.profile.tab.items.ToolItem
import com.bytedance.eai.profile.tab.items.ToolKitData
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.edu.campai.model.nano.ImageStruct
import com.bytedance.edu.campai.model.nano.RespOfMine
import com.bytedance.edu.campai.model.nano.UserInfoSection
import com.bytedance.news.common.service.manager.ServiceLocator
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.SsResponse
import com.renrazo.campai.R

class MineViewModel : BaseViewModel() {

    /**
     * Application instance used to resolve the localized menu labels in buildMenuItems.
     */
    private val application = ApplicationHolder.instance.getApplication()

    /**
     * Holds the last successful response and is set to null by either failure path; loadMine reads
     * it to decide whether to emit a loading state.
     */
    val mineData = MutableLiveData<RespOfMine>()

    private inner class MineResponseCallback : ApiErrorCallback<RespOfMine>() {
        override fun onResponse(call: Call<RespOfMine>, response: SsResponse<RespOfMine>?) {
            // When NetUtils.useApi rejects the response, neither mineData nor netStatus changes,
            // so whatever status loadMine set stays as it was.
            if (!NetUtils.useApi(response)) {
                return
            }
            Logger2.debug("MineFragmentPresenter", response?.body()?.toString())
            mineData.value = response?.body()
            netStatus.value = NetStatus(Status.LOAD_SUCCESS)
        }

        // Transport failures and API errors (onApiError below) are handled the same way: status
        // becomes LOAD_FAILED and cached data is dropped, so the next loadMine emits LOAD_START
        // again.
        override fun onFailure(call: Call<RespOfMine>, t: Throwable) {
            netStatus.value = NetStatus(Status.LOAD_FAILED)
            mineData.value = null
        }

        override fun onApiError(call: Call<RespOfMine>?, e: ApiError?) {
            netStatus.value = NetStatus(Status.LOAD_FAILED)
            mineData.value = null
        }
    }

    /**
     * A single callback instance is reused for every request this view model makes.
     */
    private val mineCallback = MineResponseCallback()

    fun loadMine() {
        // LOAD_START is emitted only when nothing is cached, so a refresh after a success keeps
        // the old content on screen without a loading state.
        if (mineData.value == null) {
            netStatus.value = NetStatus(Status.LOAD_START)
        }
        val mineCall = ApiFactory.newClientApi.mine()

        WeakCallbacks.instance.enqueueWithWeakApiCallback(mineCall, mineCallback)
    }

    override fun onIntent(intent: Intent?, bundle: Bundle?) {}

    fun buildSections(mine: RespOfMine): List<Any> {
        val sections = mutableListOf<Any>()
        mine.sections.forEach {
            // Each known sectionType maps to one nested section. If that section is null, or the
            // type is any other value, nothing is added. Repeated types are all kept, in server
            // order.
            when (it.sectionType) {
                1 -> {
                    it.userInfoSection?.let { userInfoSection ->
                        sections.add(userInfoSection)
                    }
                }
                2 -> {
                    it.myListItemSection?.let { myListItemSection ->
                        sections.add(myListItemSection)
                    }
                }
                3 -> {
                    it.bannerSection?.let { bannerSection ->
                        sections.add(bannerSection)
                    }
                }
                4 -> {
                    it.studyReportSection?.let { studyReportSection ->
                        sections.add(studyReportSection)
                    }
                }
                // The server's toolkit section is wrapped together with the locally built menu
                // items.
                5 -> {
                    it.toolKitSection?.let { toolKitSection ->
                        sections.add(ToolKitData(toolKitSection, buildMenuItems()))
                    }
                }
                else -> {
                }
            }
        }
        // The user header and the toolkit are always shown, even when the server omits them
        if (sections.find { it is UserInfoSection } == null) {
            // A missing header is inserted at index 0; a header the server sent in another
            // position keeps that position.
            sections.add(0, createUserInfoSection())
        }
        if (sections.find { it is ToolKitData } == null) {
            // The fallback toolkit carries a null section and is appended after every other row.
            sections.add(ToolKitData(null, buildMenuItems()))
        }
        return sections
    }

    private fun createUserInfoSection(): UserInfoSection {
        val userInfoSection = UserInfoSection()
        val accountApi = ServiceLocator.getService(AccountApi::class)
        // Without a logged-in account, the header is filled with empty strings, an empty image URL
        // and gender 0.
        if (accountApi?.isLogin() == true) {
            val userEntity = ServiceLocator.getService(AccountApi::class)?.getLoginUser() as UserEntity
            userInfoSection.nickName = userEntity.nickName
            userInfoSection.compositeLevelName = ""
            userInfoSection.image = ImageStruct().apply {
                imageUrl = userEntity.avatarUrl
            }
            // A non-positive gender is not copied, so the field keeps UserInfoSection's default.
            if(userEntity.gender > 0) {
                userInfoSection.gender = userEntity.gender
            }
        } else {
            userInfoSection.nickName = ""
            userInfoSection.compositeLevelName = ""
            userInfoSection.image = ImageStruct().apply {
                imageUrl = ""
            }
            userInfoSection.gender = 0
        }

        return userInfoSection
    }

    private fun buildMenuItems(): List<ToolItem> {
        // Four fixed entries in display order, identified as device_check, feedback, setting and
        // about. Each pairs a drawable, a localized label and a route string.
        val menuItems = mutableListOf<ToolItem>()
        menuItems.add(
                ToolItem(
                        R.drawable.a25,
                        application.resources.getString(R.string.p4),
                        "//device",
                        "device_check"
                )
        )
        menuItems.add(
                ToolItem(
                        R.drawable.a26,
                        application.resources.getString(R.string.p9),
                        "//feedback",
                        "feedback"
                )
        )
        menuItems.add(
                ToolItem(
                        R.drawable.a28,
                        application.resources.getString(R.string.pr),
                        "//settings",
                        "setting"
                )
        )
        menuItems.add(
                ToolItem(
                        R.drawable.a23,
                        application.resources.getString(R.string.oo),
                        "//about",
                        "about"
                )
        )
        return menuItems
    }
}
