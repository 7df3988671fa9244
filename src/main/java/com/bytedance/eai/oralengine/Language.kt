/*
 * Lists the two languages; adding one forces the exhaustive cluster mapping to change.
 */
package com.bytedance.eai.oralengine

enum class Language {
    CHINESE,
    ENGLISH;
}
