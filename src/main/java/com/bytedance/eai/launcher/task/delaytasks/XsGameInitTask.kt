/*
 * Delayed startup task that prepares the mini-game runtime. execute() reads three flags from
 * ProjectModeApi and sets the platform, server type and test-version flag. It then initializes
 * GameAppContext and MiniAppManager with the application and installs LibraryLoader for native
 * libraries. run() delegates to InitTaskRunner.runTraced().
 */
package com.bytedance.eai.launcher.task.delaytasks

import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContextManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.launcher.task.base.InitTask
import com.bytedance.eai.launcher.task.base.InitTaskRunner
import com.bytedance.lego.init.model.DelayInitTask
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.lanrotec.loader.Library
import com.tt.xs.gameimpl.EnvironmentConfig
import com.tt.xs.gameimpl.GameAppContext
import com.tt.xs.gameimpl.GameInitializer
import com.tt.xs.gameimpl.constant.PlatformType
import com.tt.xs.gameimpl.constant.ServerType
import com.tt.xs.miniapphost.MiniAppManager

class XsGameInitTask : DelayInitTask(), InitTask {
    override fun getTaskName(): String {
        return super<InitTask>.getTaskName()
    }

    override fun run() {
        InitTaskRunner(this).runTraced()
    }

    override fun execute() {
        // Without a ProjectModeApi service, the defaults are the E_GAME platform, PRODUCTION
        // servers and no test version.
        val usingEGame = ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.usingEGame() ?: true
        val usingXSGameBoe = ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.usingXSGameBoe() ?: false
        val usingXSGameTestVersion = ServiceLocator.get<ProjectModeApi>(ProjectModeApi::class)?.usingXSGameTestVersion() ?: false
        EnvironmentConfig.setEnvironment(
            if (usingEGame) PlatformType.E_GAME else PlatformType.ORIGIN,
            if (usingXSGameBoe) ServerType.BOE else ServerType.PRODUCTION,
            usingXSGameTestVersion
        )
        GameAppContext.init(AppContextManager.getApplication())

        MiniAppManager.init(AppContextManager.getApplication(), GameInitializer())
        Library.setLoader(LibraryLoader())
    }

    override fun getTaskType(): String {
        return "XsGame"
    }

    /**
     * Reports empty strings for both plugin directories and loads each named library through
     * System.loadLibrary, logging its name first.
     */
    internal class LibraryLoader : Library.Loader {
        override fun getSoPluginDir(): String {
            return ""
        }

        override fun getMiniAppSoPluginDir(): String {
            return ""
        }

        override fun load(libname: String) {
            Logger2.info("XSGame", "load library $libname")
            // System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found or
            // linked; nothing here catches it.
            System.loadLibrary(libname)
        }
    }
}
