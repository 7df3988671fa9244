/*
 * Three font constants passed to GuixApi.getFontType to pick a typeface.
 */
package com.renrazo.campai.api.guix

enum class FontType {
    R_GB, B_GB, H_GB
}
