/*
 * Declares an empty marker interface whose instances `QuitDialog` can take as an optional
 * callback.
 */
package com.bytedance.eai.course.dialog

interface DialogHost{}
