// Stand-in for the Lighten image loader SDK (com.bytedance.lighten): the work is handed to Fresco.
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;

import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.bytedance.lighten.core.listener.e;
import com.bytedance.lighten.core.listener.f;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One image request: set the placeholder, failure image, rounding, cache and target, then show it
 * (b() or a(listener)), or decode it to a bitmap (a(f)), or save it to a file (a(e)).
 */
public class s {
    public final Uri uri;
    public int placeholderResId;
    public int failureResId;
    public CacheChoice cacheChoice = CacheChoice.DEFAULT;
    public CircleOptions circleOptions;
    public Bitmap.Config bitmapConfig;
    public String callerId;
    public Context context;
    private j target;
    private final long createdAt = SystemClock.uptimeMillis();

    s(Uri uri) {
        this.uri = uri;
    }

    public s a(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public s b(int failureResId) {
        this.failureResId = failureResId;
        return this;
    }

    public s a(CacheChoice cacheChoice) {
        this.cacheChoice = cacheChoice == null ? CacheChoice.DEFAULT : cacheChoice;
        return this;
    }

    public s a(CircleOptions circleOptions) {
        this.circleOptions = circleOptions;
        return this;
    }

    public s a(j target) {
        this.target = target;
        return this;
    }

    public s a(Context context) {
        this.context = context;
        return this;
    }

    /** The caller's name, passed to Fresco as the caller context. */
    public s a(String callerId) {
        this.callerId = callerId;
        return this;
    }

    public s a(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    /** Shows the image in the target. */
    public void b() {
        a((ImageDisplayListener) null);
    }

    /** Shows the image in the target and reports to listener. */
    public void a(ImageDisplayListener listener) {
        if (target != null) {
            target.display(this, listener);
        }
    }

    public ImageRequest toImageRequest() {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setCacheChoice(cacheChoice == CacheChoice.SMALL ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT);
        return builder.build();
    }

    /** Sends one record to the configured monitor, when monitoring is on. */
    public void report(boolean success, Throwable error) {
        LightenConfig config = o.getConfig();
        if (config == null || !config.enableMonitorLog || config.monitor == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("uri", String.valueOf(uri));
            json.put("duration", SystemClock.uptimeMillis() - createdAt);
            json.put("success", success ? 1 : 0);
            if (error != null) {
                json.put("error", String.valueOf(error));
            }
        } catch (Exception ignored) {
            // the record stays partial
        }
        config.monitor.a(success, callerId == null ? "lighten" : callerId, json);
    }

    /** Decodes the image and hands the bitmap (valid during the call) to callback. */
    public void a(final f callback) {
        if (!Fresco.hasBeenInitialized()) {
            if (callback != null) {
                callback.a(new IllegalStateException("image loader not initialized"));
            }
            return;
        }
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(toImageRequest(), callerId);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                report(bitmap != null, null);
                if (callback != null) {
                    if (bitmap != null) {
                        callback.a(bitmap);
                    } else {
                        callback.a(new IllegalStateException("not a bitmap: " + uri));
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Throwable t = dataSource.getFailureCause();
                report(false, t);
                if (callback != null) {
                    callback.a(t == null ? new Exception("load failed: " + uri) : t);
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    /** Saves the encoded image under the cache folder "lighten" and hands over the file, on the main thread (callers update views). */
    public void a(final e callback) {
        if (!Fresco.hasBeenInitialized()) {
            if (callback != null) {
                callback.a(new IllegalStateException("image loader not initialized"));
            }
            return;
        }
        final Context ctx = context != null ? context : (o.getConfig() == null ? null : o.getConfig().context);
        DataSource<CloseableReference<PooledByteBuffer>> source =
                Fresco.getImagePipeline().fetchEncodedImage(toImageRequest(), callerId);
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                if (ref == null || ctx == null) {
                    report(false, null);
                    if (callback != null) {
                        callback.a(new IllegalStateException("no image data: " + uri));
                    }
                    return;
                }
                try {
                    File dir = new File(ctx.getCacheDir(), "lighten");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, Integer.toHexString(String.valueOf(uri).hashCode()) + ".img");
                    InputStream in = new PooledByteBufferInputStream(ref.get());
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    report(true, null);
                    if (callback != null) {
                        callback.a(file);
                    }
                } catch (Exception ex) {
                    report(false, ex);
                    if (callback != null) {
                        callback.a(ex);
                    }
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                Throwable t = dataSource.getFailureCause();
                report(false, t);
                if (callback != null) {
                    callback.a(t == null ? new Exception("download failed: " + uri) : t);
                }
            }
        }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }
}
