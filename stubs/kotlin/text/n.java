// Stand-in for an obfuscated Kotlin standard-library facade name (kotlin.text.n, StringsKt): b() is the trim of a
// char sequence, returned as a new sequence (the argument is left as it is).
package kotlin.text;

public final class n {
    private n() {
    }

    public static CharSequence b(CharSequence text) {
        return StringsKt.trim(text);
    }
}
