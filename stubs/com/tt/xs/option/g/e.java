// Stand-in for the xs mini-game SDK: a download the SDK asks the host to run.
package com.tt.xs.option.g;

import java.util.Map;

public class e {
    /** Target folder. */
    public final String a;
    /** Target file name. */
    public final String b;
    /** Request headers, or null. */
    public Map<String, String> f;
    private final String url;

    public e(String url, String folder, String fileName) {
        this.url = url;
        this.a = folder;
        this.b = fileName;
    }

    public String e() {
        return url;
    }
}
