/*
 * Callbacks for keyboard appearance, each given the visible height change.
 */
package com.bytedance.eai.guix;

public interface KeyboardHeightListener {
    public void onKeyboardShown(int height);

    public void onKeyboardHidden(int height);
}
