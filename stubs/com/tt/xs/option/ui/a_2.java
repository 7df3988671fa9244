// Stand-in for the xs mini-game SDK: the UI option (host dialogs, toasts, loading views); SDK defaults unless a host overrides them.
package com.tt.xs.option.ui;

public abstract class a_2 {
}
