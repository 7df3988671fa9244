package com.bytedance.eai.xspace.schema

import android.content.Context
import android.content.Intent

/**
 * Builds the intent for a schema ("//path" or "campai://path?query") without starting it, so the
 * caller can add extras and flags first. Null when no screen serves the schema.
 */
object SchemaRouter {

    fun buildIntent(context: Context?, schema: String?): Intent? {
        if (schema.isNullOrEmpty()) {
            return null
        }
        return SchemaIntentFactory.createIntent(context, schema)
    }
}
