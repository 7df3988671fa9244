package com.tt.xs.gameimpl

import com.tt.xs.gameimpl.constant.PlatformType
import com.tt.xs.gameimpl.constant.ServerType
import com.tt.xs.miniapp.util.KeyUtil
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

object EnvironmentConfig {

    private var platformType: PlatformType = PlatformType.E_GAME
    private var serverType: ServerType = ServerType.PRODUCTION
    private var debug: Boolean = false

    fun getPlatformType(): PlatformType {
        return platformType
    }

    fun getServerType(): ServerType {
        return serverType
    }

    fun isDebug(): Boolean {
        return debug
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun setEnvironment(platform: PlatformType, server: ServerType, isDebug: Boolean) {
        platformType = platform
        serverType = server
        debug = isDebug
        if (platform == PlatformType.E_GAME) {
            if (server == ServerType.PRODUCTION) {
                KeyUtil.initKey("" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "")
            } else {
                KeyUtil.initKey("" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "" +
                        "")
            }
        } else {
            KeyUtil.initKey("" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "")
        }
    }


}
