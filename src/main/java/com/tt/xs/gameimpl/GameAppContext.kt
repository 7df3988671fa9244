package com.tt.xs.gameimpl

import android.app.Application

/**
 * The application the game glue works with, set once by XsGameInitTask before the mini-game SDK
 * is initialized. Reading it earlier throws.
 */
object GameAppContext {
    @Volatile
    private var app: Application? = null

    fun init(application: Application) {
        app = application
    }

    fun isInitialized(): Boolean {
        return app != null
    }

    fun getApplication(): Application {
        return app ?: throw IllegalStateException("GameAppContext.init has not run")
    }
}
