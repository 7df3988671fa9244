/*
 * Maps the loader's ScaleType onto Fresco's ScalingUtils.ScaleType one to one for the eight names
 * both share, and falls back to CENTER_CROP for any other value.
 */
package com.bytedance.lighten.loader;

import com.bytedance.lighten.core.ScaleType;
import com.facebook.drawee.drawable.ScalingUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ScaleType转换
 */
public class ScaleTypeConverter {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final static ScalingUtils.ScaleType DEFAULT_SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;

  public static ScalingUtils.ScaleType toScalingUtilsScaleType(ScaleType inputScaleType) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputScaleType}, null, changeQuickRedirect, true, 23968);
    if (proxyResult.isSupported) {
      return (ScalingUtils.ScaleType) proxyResult.result;
    }

    ScalingUtils.ScaleType outputScaleType;
    // Switching on a null inputScaleType throws NullPointerException instead of reaching the
    // default. The default branch catches only enum constants not listed here, and its CENTER_CROP
    // matches the explicit CENTER_CROP case.
    switch (inputScaleType) {
      case FIT_XY:
        outputScaleType = ScalingUtils.ScaleType.FIT_XY;
        break;
      case FIT_START:
        outputScaleType = ScalingUtils.ScaleType.FIT_START;
        break;
      case FIT_END:
        outputScaleType = ScalingUtils.ScaleType.FIT_END;
        break;
      case FIT_CENTER:
        outputScaleType = ScalingUtils.ScaleType.FIT_CENTER;
        break;
      case CENTER:
        outputScaleType = ScalingUtils.ScaleType.CENTER;
        break;
      case CENTER_CROP:
        outputScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        break;
      case CENTER_INSIDE:
        outputScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
        break;
      case FOCUS_CROP:
        outputScaleType = ScalingUtils.ScaleType.FOCUS_CROP;
        break;
      default:
        outputScaleType = DEFAULT_SCALE_TYPE;
        break;
    }
    return outputScaleType;
  }
}
