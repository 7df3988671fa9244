// Stand-in for the in-house alpha-video player (AlphaPlayer): what to play, one config for portrait and one for landscape, and whether to loop.
package com.ss.android.ugc.aweme.live.alphaplayer.model;

public class DataSource {
    public enum ScaleType { ScaleToFill, ScaleAspectFit, ScaleAspectFill }

    /** One orientation's config: the mp4 path, the alpha layout and the frames. */
    public static class a {
        public final String path;
        public int align;
        public int version;
        public int videoWidth;
        public int videoHeight;
        public int actualWidth;
        public int actualHeight;
        public int[] alphaFrame;
        public int[] rgbFrame;

        a(String path) {
            this.path = path;
        }

        public a a(int align) { this.align = align; return this; }

        public a b(int version) { this.version = version; return this; }

        public a c(int videoWidth) { this.videoWidth = videoWidth; return this; }

        public a d(int videoHeight) { this.videoHeight = videoHeight; return this; }

        public a e(int actualWidth) { this.actualWidth = actualWidth; return this; }

        public a f(int actualHeight) { this.actualHeight = actualHeight; return this; }

        public a a(int[] alphaFrame) { this.alphaFrame = alphaFrame; return this; }

        public a b(int[] rgbFrame) { this.rgbFrame = rgbFrame; return this; }
    }

    public a portrait;
    public a landscape;
    public boolean loop;
    public boolean flag;

    public static a b(String path) {
        return new a(path);
    }

    public void a(a portrait) {
        this.portrait = portrait;
    }

    public void b(a landscape) {
        this.landscape = landscape;
    }

    public void a(boolean loop) {
        this.loop = loop;
    }

    public void b(boolean flag) {
        this.flag = flag;
    }

    /** The config for an orientation (portrait when asked, falling back to the other). */
    public a a(boolean portraitWanted, boolean unused) {
        a first = portraitWanted ? portrait : landscape;
        return first != null ? first : (portraitWanted ? landscape : portrait);
    }
}
