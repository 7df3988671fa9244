/*
 * Plain data: nothing here checks ranges or copies values, so every change to a shared Style is
 * seen by all its users.
 */
package com.bytedance.eai.uikit.toast;

import android.os.Parcelable;
import android.view.Gravity;

/** The look and timing of one toast, filled by BaseToast's setters and read when it is shown. */
public class Style {
    public int type;
    public long timestamp;
    public String message;
    public int duration = 2000;
    /**
     * Colours are ARGB ints; 0xFF666666 is an opaque grey and 0xFFFFFFFF opaque white.
     */
    public int color = 0xFF666666;
    public int priorityColor;
    /**
     * ToastViewUtils.createBackground gives frame 3 square corners and any other value rounded
     * ones.
     */
    public int frame = 1;
    public int animations = 1;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public int xOffset;
    public int yOffset;
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so by default the toast sizes to its content.
     */
    public int width = -2;
    public int height = -2;
    public int messageTextColor = 0xFFFFFFFF;
    public int messageTextSize = 14;
    public int messageTypefaceStyle;
    public int messageIconResource;
    public int messageIconPosition;
    public String buttonText;
    public int buttonTextColor = 0xFFFFFFFF;
    public int buttonTextSize = 14;
    public int buttonTypefaceStyle = 1;
    public int buttonIconResource;
    public int buttonDividerColor = 0xFFFFFFFF;
    public Parcelable buttonToken;
    public int progress;
    public int progressMax = 100;
    public int progressBarColor = 0xFFFFFFFF;
    public boolean progressIndeterminate;
    public boolean isIndeterminate;
    public boolean touchToDismiss;
}
