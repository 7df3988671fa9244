// Stand-in for the lanrotec live-stream game engine: a pool of textures shared with the RTC renderer.
package com.lanrotec.livegame;

public class SharedTexturePool {
    public static class SharedTexture {
        public final int width, height, textureId;
        private int refs;

        SharedTexture(int width, int height, int textureId) {
            this.width = width;
            this.height = height;
            this.textureId = textureId;
        }

        public synchronized void ref() { refs++; }
        public synchronized void unref() { if (refs > 0) refs--; }
    }

    /** A texture over the given id; none for id 0 unless allowed. */
    public SharedTexture borrowTexture(int width, int height, int textureId, boolean allowEmpty) {
        if (textureId == 0 && !allowEmpty) return null;
        return new SharedTexture(width, height, textureId);
    }
}
