package com.renrazo.uikit.dialog

import android.content.Context

/** A blocking spinner with a message while a page saves or uploads (CommonDialog draws it). */
class LoadingDialog(context: Context) : CommonDialog(context)
