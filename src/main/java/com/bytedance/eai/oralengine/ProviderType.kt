/*
 * NONE disables an engine kind; AI_LAB selects the reflectively loaded provider.
 */
package com.bytedance.eai.oralengine

enum class ProviderType {
    NONE,
    AI_LAB;
}
