// Stand-in for the lanrotec game engine: Library, through which the engine loads its native libraries with the host's loader.
package com.lanrotec.loader;

public final class Library {
    private static volatile Loader loader;

    private Library() {
    }

    public static void setLoader(Loader l) {
        loader = l;
    }

    /** The host's loader for the engine's native libraries. */
    public interface Loader {
        /** Folder of the engine's plugin libraries; empty means none. */
        String getSoPluginDir();

        /** Folder of the mini-app plugin libraries; empty means none. */
        String getMiniAppSoPluginDir();

        void load(String libname);
    }
}
