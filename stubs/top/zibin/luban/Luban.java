// Stand-in for Luban (top.zibin.luban image compression; not served by Maven Central): compresses
// each loaded image on a worker thread and tells the listener on the main thread. A file below the
// ignoreBy size (KB), one the filter declines, or a GIF is handed on as it is; others are decoded
// with a power-of-two sample size that keeps the longer side within 1280 px and written as JPEG
// (quality 60) into the app's cache (luban_disk_cache). A file that is no image fails with onError.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreKb = 100;
    private CompressionPredicate predicate;
    private OnCompressListener listener;
    private String targetDir;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        if (file != null) files.add(file);
        return this;
    }

    public Luban load(String path) {
        return path == null ? this : load(new File(path));
    }

    /** Files smaller than this many KB are not compressed. */
    public Luban ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setTargetDir(String dir) {
        this.targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses every loaded file, one listener round per file. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        for (final File file : new ArrayList<>(files)) {
            if (listener != null) listener.onStart();
            Thread t = new Thread(() -> {
                try {
                    File out = compress(file);
                    main.post(() -> {
                        if (listener != null) listener.onSuccess(out);
                    });
                } catch (Throwable e) {
                    main.post(() -> {
                        if (listener != null) listener.onError(e);
                    });
                }
            }, "luban");
            t.setDaemon(true);
            t.start();
        }
    }

    /** Compresses one file now (on the calling thread) and returns the result. */
    public File get(String path) throws IOException {
        return compress(new File(path));
    }

    private File compress(File file) throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no such file: " + file);
        String path = file.getAbsolutePath();
        boolean gif = path.toLowerCase(Locale.ROOT).endsWith(".gif");
        if (gif || file.length() <= ignoreKb * 1024L || (predicate != null && !predicate.apply(path))) return file;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not an image: " + path);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) throw new IOException("cannot decode: " + path);
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
