// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.j;
import com.bytedance.lighten.core.m;
import com.bytedance.lighten.core.o;
import com.bytedance.lighten.core.s;
import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.ImageInfo;

/** The image view: a Fresco SimpleDraweeView that shows Lighten requests. */
public class x extends SimpleDraweeView implements j {

    public x(Context context) {
        super(ensureFresco(context));
    }

    public x(Context context, AttributeSet attrs) {
        super(ensureFresco(context), attrs);
    }

    public x(Context context, AttributeSet attrs, int defStyle) {
        super(ensureFresco(context), attrs, defStyle);
    }

    public x(Context context, GenericDraweeHierarchy hierarchy) {
        super(ensureFresco(context), hierarchy);
    }

    /** A view made before the loader was configured starts Fresco with the Java-only defaults. */
    private static Context ensureFresco(Context context) {
        // Fresco's own SimpleDraweeView constructor throws when Fresco has not been initialized.
        // Here ensureFresco runs inside each super(...) argument, so Fresco.initialize happens
        // before that check and a view made first does not fail. Because the call is skipped once
        // Fresco is initialized, a config put in s.a().a after the first view is never applied.
        if (!Fresco.hasBeenInitialized()) {
            ImagePipelineConfig config = com.bytedance.lighten.loader.s.a().a;
            if (config == null) {
                config = ImagePipelineConfig.newBuilder(context.getApplicationContext())
                        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                        .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                        .experiment().setNativeCodeDisabled(true)
                        .build();
            }
            Fresco.initialize(context.getApplicationContext(), config);
        }
        return context;
    }

    @Override
    public void display(final s request, final ImageDisplayListener listener) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        if (request.placeholderResId > 0) {
            hierarchy.setPlaceholderImage(request.placeholderResId);
        }
        if (request.failureResId > 0) {
            hierarchy.setFailureImage(request.failureResId);
        }
        CircleOptions options = request.circleOptions;
        if (options != null) {
            RoundingParams rounding = options.roundAsCircle
                    ? RoundingParams.asCircle()
                    : RoundingParams.fromCornersRadius(options.cornerRadius);
            if (options.borderWidth > 0f) {
                rounding.setBorder(options.borderColor, options.borderWidth);
            }
            hierarchy.setRoundingParams(rounding);
        }
        final Uri uri = request.uri;
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.toImageRequest())
                .setCallerContext(request.callerId)
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        if (listener != null) {
                            listener.onStart(uri, x.this);
                        }
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        request.report(true, null);
                        if (listener != null) {
                            listener.onComplete(uri, x.this, toInfo(info), animatable);
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo info) {
                        if (listener != null) {
                            listener.onIntermediateImageSet(uri, toInfo(info));
                        }
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                        if (listener != null) {
                            listener.onIntermediateImageFailed(uri, throwable);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        request.report(false, throwable);
                        if (listener != null) {
                            listener.onFailed(uri, x.this, throwable);
                        }
                    }

                    @Override
                    public void onRelease(String id) {
                        if (listener != null) {
                            listener.onRelease(uri);
                        }
                    }
                })
                .build());
    }

    private static m toInfo(ImageInfo info) {
        return info == null ? new m(0, 0) : new m(info.getWidth(), info.getHeight());
    }

    /** Scales the loaded image inside the view (Lighten's scale types, shown through Fresco's). */
    public void setActualImageScaleType(com.bytedance.lighten.core.ScaleType scaleType) {
        com.facebook.drawee.drawable.ScalingUtils.ScaleType type;
        switch (scaleType == null ? com.bytedance.lighten.core.ScaleType.CENTER_CROP : scaleType) {
            case FIT_XY: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY; break;
            case FIT_START: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_START; break;
            case FIT_END: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_END; break;
            case FIT_CENTER: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER; break;
            case CENTER: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER; break;
            case CENTER_INSIDE: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE; break;
            case FOCUS_CROP: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.FOCUS_CROP; break;
            case NONE:
            case CENTER_CROP:
            default: type = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP; break;
        }
        getHierarchy().setActualImageScaleType(type);
    }
}
