// Stand-in for zxing-android-embedded's IntentResult under the obfuscated name the code calls (com.google.a.b.a.b): a = contents.
package com.google.a.b.a;

public final class b {
    public final String a;
    public final String formatName;

    b(String contents, String formatName) {
        this.a = contents;
        this.formatName = formatName;
    }
}
