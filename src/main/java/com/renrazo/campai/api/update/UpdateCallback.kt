package com.renrazo.campai.api.update

/** The result listener of an update check: the app's UpdateListener under the renrazo API's name. */
typealias UpdateCallback = com.bytedance.eai.api.update.UpdateListener
