/*
 * Connects the host application to the oral engine. It first initializes OralEngineManager with an
 * IAppInfoGetter whose values are read from app-wide helpers each time a getter is called. It then
 * installs a ClusterGetter on AiLabConfig.
 */
package com.bytedance.eai.oralengine

import android.app.Application
import com.ss.android.common.applog.TeaAgent
import com.bytedance.eai.arch.appcontext.AppContext2

object OralEngineInitHelper {
    fun init(context: Application, uid: String) {
        OralEngineManager.init(context, object : IAppInfoGetter {
            // The path is only built here; nothing in this getter creates the directory.
            override fun getRecordSaveDir(): String {
                return "${context.filesDir.absolutePath}/record"
            }

            override fun getAppId(): String {
                return AppContext2.getAppId().toString()
            }

            override fun getAppVersion(): String {
                return AppContext2.getVersionName()
            }

            override fun getAppUpdateVersion(): String {
                return AppContext2.getUpdateVersionCode().toString()
            }

            override fun getDeviceId(): String {
                return TeaAgent.getServerDeviceId()
            }

            // Returns the uid captured when init ran, so a later change of user requires calling
            // init again.
            override fun getUserId(): String {
                return uid
            }

        })
        AiLabConfig.clusterGetter = object : ClusterGetter {
            override fun getCluster(engineType: EngineType, language: Language): String {
                // CAPT chooses its cluster by language, while KWS and ASR each use one cluster for
                // both languages.
                return when (engineType) {
                    EngineType.CAPT -> {
                        when (language) {
                            Language.CHINESE -> "qingbei_ai_cn"
                            Language.ENGLISH -> "qingbei_ai_en"
                        }
                    }
                    EngineType.KWS -> "edu_stream_pupil1v1"
                    EngineType.ASR -> "edu_streaming_ddh_zh"
                }
            }
        }
    }
}
