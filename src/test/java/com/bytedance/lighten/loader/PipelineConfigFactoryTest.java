/*
 * Checks the image loader setup under Robolectric. The first test runs the app's image init and
 * checks the disk cache directory names. It then writes a small PNG and fetches its encoded bytes
 * through Fresco's pipeline, turning the main looper until the fetch ends. The second test calls
 * PipelineConfigFactory.filterFrames on a delegate reporting five frames, and checks which frame
 * indexes survive and when the listener is called.
 */
package com.bytedance.lighten.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.eai.imageloader.ImageLoaderUtils;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PipelineConfigFactoryTest {

    /** The app's image init goes through the loader's factory, and the pipeline it sets up loads images. */
    @Test
    public void appImageInitUsesTheLoaderFactory() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up Fresco for the whole test, so the pipeline used below is the one this init
        // configured.
        ImageLoaderUtils.init(app, true);
        assertEquals("fresco_cache", s.a().a.getMainDiskCacheConfig().getBaseDirectoryName());
        assertEquals("fresco_small_cache", s.a().a.getSmallImageDiskCacheConfig().getBaseDirectoryName());

        File png = new File(app.getCacheDir(), "dot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 3x2 bitmap compressed as PNG gives a real image file to load from disk.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // fetchEncodedImage returns undecoded bytes, so the result can be compared with the file's
        // length.
        DataSource<CloseableReference<PooledByteBuffer>> ds =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(Uri.fromFile(png)), null);
        // At most 200 passes of 50 ms, about 10 seconds, each running pending main-looper work.
        for (int i = 0; i < 200 && !ds.isFinished(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        CloseableReference<PooledByteBuffer> ref = ds.getResult();
        // The failure cause goes into the message, so a failed fetch shows its reason.
        assertNotNull("fetch failed: " + ds.getFailureCause(), ref);
        assertEquals(png.length(), ref.get().size());
        // Closing the reference releases the pooled buffer.
        ref.close();
    }

    /** Frames out of range or repeating the last kept one are dropped, and the listener hears of it. */
    @Test
    public void filterFramesDropsInvalidFramesAndNotifies() {
        // The delegate wraps no backend; only its frame count, 5, is given.
        AnimationBackendDelegate fiveFrames = new AnimationBackendDelegate(null) {
            @Override
            public int getFrameCount() {
                return 5;
            }
        };
        List<int[]> told = new ArrayList<>();
        // Trace: 0 and 2 are kept, and the second 2 repeats the last kept frame. Then 4 is kept,
        // and 7 is past 4, the last valid index. That leaves {0, 2, 4}.
        int[] kept = PipelineConfigFactory.filterFrames(fiveFrames, new int[]{0, 2, 2, 4, 7},
                (count, frames) -> told.add(frames));
        assertArrayEquals(new int[]{0, 2, 4}, kept);
        // Dropping frames calls the listener once for the whole call, not once per frame.
        assertEquals(1, told.size());
        // All frames valid but the last frame missing: all kept, still notified.
        assertArrayEquals(new int[]{0, 1, 2}, PipelineConfigFactory.filterFrames(fiveFrames, new int[]{0, 1, 2},
                (count, frames) -> told.add(frames)));
        // Nothing was dropped here, yet the listener ran again because the input lacks the last
        // index, 4.
        assertEquals(2, told.size());
    }
}
