// Stand-in for the in-house Retrofit fork (com.bytedance.retrofit2): one HTTP header (name b, value c).
package com.bytedance.retrofit2.b;

public class b {
    public final String b;
    public final String c;

    public b(String name, String value) {
        this.b = name;
        this.c = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof b)) return false;
        b other = (b) o;
        return java.util.Objects.equals(b, other.b) && java.util.Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(b, c);
    }

    @Override
    public String toString() {
        return b + ": " + c;
    }
}
