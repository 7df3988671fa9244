// Stand-in for the in-house click helper (com.ss.android.ui.listener): the same repeat-dropping listener as com.ss.android.ui.click's.
package com.ss.android.ui.listener;

public abstract class SingleClickListener extends com.ss.android.ui.click.SingleClickListener {
}
