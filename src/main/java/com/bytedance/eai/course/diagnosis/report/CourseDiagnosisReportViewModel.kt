/*
 * Loads the user's composite diagnosis report and splits it across LiveData fields that a screen
 * observes. handleIntent and refreshData both run the same private load, which posts LOAD_START,
 * awaits the report request, then posts either LOAD_FAILED with a message or LOAD_SUCCESS followed
 * by one value per field. Within this class only that load writes the fields, and all writes use
 * postValue, so values reach observers on the main thread rather than at once.
 */
package com.bytedance.eai.course.diagnosis.report

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.xspace.mvvm.BaseViewModel
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.mvvm.ViewState
import com.bytedance.eai.xspace.network.ApiFactory
import com.bytedance.eai.xspace.network.RequestHelper
import com.bytedance.edu.campai.model.nano.CompositeReport
import com.bytedance.edu.campai.model.nano.RespOfGetUserCompositeReport
import com.bytedance.edu.campai.model.nano.UserSkillLevel
import com.bytedance.news.common.service.manager.ext.ServiceManagerExt
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class CourseDiagnosisReportViewModel : BaseViewModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /** The load state the screen observes (start, success, failure with its message). */
    val viewState = MutableLiveData<ViewState>()
    /**
     * Whole report as received; the fields below hold pieces of it, so a screen can observe
     * either.
     */
    @JvmField
    var compositeReport: MutableLiveData<CompositeReport> = MutableLiveData()
    @JvmField
    var title: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var loginUserAvatar: MutableLiveData<String> = MutableLiveData()
    /**
     * Has no getter, unlike most fields, so readers use the field itself; a missing report posts
     * 0.
     */
    @JvmField
    var compositeLevel: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    var compositeLevelName: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var compositeLevelDesc: MutableLiveData<String> = MutableLiveData()
    /**
     * Also has no getter, and unlike the string fields it can receive null.
     */
    @JvmField
    var userSkillLevels: MutableLiveData<List<UserSkillLevel>> = MutableLiveData()
    @JvmField
    var teacherAvatar: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var teacherName: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var teacherIntro: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var comment: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var remainTestOpportunityCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    var restartTestButtonText: MutableLiveData<String> = MutableLiveData()
    @JvmField
    var restartTestSchema: MutableLiveData<String> = MutableLiveData()
    /**
     * Getters return the same objects as the fields, typed as LiveData so callers using them
     * cannot post values.
     */
    fun getCompositeReport(): LiveData<CompositeReport> {
        return compositeReport
    }

    fun getTitle(): LiveData<String> {
        return title
    }

    fun getLoginUserAvatar(): LiveData<String> {
        return loginUserAvatar
    }

    fun getCompositeLevelName(): LiveData<String> {
        return compositeLevelName
    }

    fun getCompositeLevelDesc(): LiveData<String> {
        return compositeLevelDesc
    }

    fun getTeacherAvatar(): LiveData<String> {
        return teacherAvatar
    }

    fun getTeacherName(): LiveData<String> {
        return teacherName
    }

    fun getTeacherIntro(): LiveData<String> {
        return teacherIntro
    }

    fun getComment(): LiveData<String> {
        return comment
    }

    fun getRemainTestOpportunityCount(): LiveData<Int> {
        return remainTestOpportunityCount
    }

    fun getRestartTestButtonText(): LiveData<String> {
        return restartTestButtonText
    }

    fun getRestartTestSchema(): LiveData<String> {
        return restartTestSchema
    }

    /**
     * Ignores both arguments and starts the load; when PatchProxy reports the call as supported,
     * the body is skipped.
     */
    override fun handleIntent(intent: Intent?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(intent, savedInstanceState), this, changeQuickRedirect, false, 6045).isSupported) {
            return
        }
        initData()
    }

    /**
     * Each call sends a new request; earlier values stay until a successful response replaces them
     * and are left as they were on failure.
     */
    fun refreshData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6044).isSupported) {
            return
        }
        initData()
    }

    private fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6046).isSupported) {
            return
        }

        // The suspend block fetches and posts results; the failure block gets an error code and
        // message from RequestHelper.
        RequestHelper.request(this) {
            suspend({
                viewState.postValue(ViewState(Status.LOAD_START))
                val response = ApiFactory.newClientApi.getUserCompositeReport(0)
                // A null result is treated as failure below, the same as a nonzero errNo.
                val resp = RequestHelper.await(response) as RespOfGetUserCompositeReport?

                if (resp == null || resp.errNo != 0) {
                    // This branch shows a localized generic error string, not a message from the
                    // server.
                    viewState.postValue(
                        ViewState(
                            Status.LOAD_FAILED,
                            AppContextManager.getContext().getString(R.string.server_or_net_error)
                        )
                    )
                } else {
                    // 展示数据
                    viewState.postValue(ViewState(Status.LOAD_SUCCESS))
                    // Posts null if the response has no report; the fields below then fall back to
                    // defaults.
                    compositeReport.postValue(resp.compositeReport)
                    // Strings default to "" and counts to 0 when the report or a nested part is
                    // null.
                    title.postValue(resp.compositeReport?.title ?: "")
                    // The avatar comes from the AccountApi service, not the report, and is "" if
                    // that service is not found.
                    loginUserAvatar.postValue(ServiceManagerExt.getService(AccountApi::class)?.getLoginUserAvatar() ?: "")
                    compositeLevel.postValue(resp.compositeReport?.compositeLevel ?: 0)
                    compositeLevelName.postValue(resp.compositeReport?.compositeLevelName ?: "")
                    compositeLevelDesc.postValue(resp.compositeReport?.compositeLevelDesc ?: "")
                    // Converted to a List with no default, so null is posted when the report or
                    // its skill list is missing.
                    userSkillLevels.postValue(resp.compositeReport?.userSkillLevelList?.toList())
                    // No "" fallback here: a missing comment, avatar or URL posts null.
                    teacherAvatar.postValue(resp.compositeReport?.comment?.teacherAvatar?.imageUrl)
                    teacherName.postValue(resp.compositeReport?.comment?.teacherName ?: "")
                    teacherIntro.postValue(resp.compositeReport?.comment?.teacherIntro ?: "")
                    comment.postValue(resp.compositeReport?.comment?.comment ?: "")
                    restartTestButtonText.postValue(resp.compositeReport?.restartTestButton?.text ?: "")
                    restartTestSchema.postValue(resp.compositeReport?.restartTestButton?.schema ?: "")
                    remainTestOpportunityCount.postValue(resp.compositeReport?.remainTestOpportunityCount ?: 0)
                }

            })
            // Posts LOAD_FAILED with the message from RequestHelper; the error code is not part of
            // the posted state.
            failure { errorCode, errorMsg ->
                viewState.postValue(
                    ViewState(
                        Status.LOAD_FAILED,
                        errorMsg
                    )
                )
            }
        }

    }

}
