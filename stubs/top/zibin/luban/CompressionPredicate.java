// Stand-in for Luban (top.zibin.luban image compression; not served by Maven Central): decides per path whether a file is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** true: compress the file at path; false: hand it on as it is. */
    boolean apply(String path);
}
