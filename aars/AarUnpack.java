// Build helper: unpacks the AARs Maven resolved (target/aars.txt) so that javac, kotlinc and aapt can read them.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarUnpack {
    public static void main(String[] args) throws IOException {
        // args[0] names a file holding one classpath string joined by the platform path separator;
        // trim drops the trailing newline, so the last entry still ends in .aar.
        String cp = Files.readString(Path.of(args[0])).trim();
        Path aarDir = Path.of(args[1]), classes = Path.of(args[2]);
        // The unpack directory is emptied on each run, so AARs no longer on the classpath leave
        // nothing behind; the classes directory is only created, never cleared.
        deleteTree(aarDir);
        Files.createDirectories(aarDir);
        Files.createDirectories(classes);
        int n = 0;
        for (String entry : cp.split(File.pathSeparator)) {
            if (!entry.endsWith(".aar")) continue;
            String name = Path.of(entry).getFileName().toString().replaceAll("\\.aar$", "");
            // The running index keeps AARs with the same file name apart and keeps classpath
            // order, e.g. a first entry core.aar goes to 000-core.
            Path out = aarDir.resolve(String.format("%03d-%s", n++, name));
            unzip(Path.of(entry), out);
            Path jar = out.resolve("classes.jar");
            // All jars share one classes directory and later copies replace earlier ones, so a
            // class found twice comes from the later classpath entry.
            if (Files.exists(jar)) unzipClasses(jar, classes);
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (var s = Files.list(libs)) {
                    for (Path p : (Iterable<Path>) s::iterator) if (p.toString().endsWith(".jar")) unzipClasses(p, classes);
                }
            }
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                try (var s = Files.walk(res)) {
                    for (Path p : (Iterable<Path>) s::iterator) if (p.toString().endsWith(".xml")) rewrite(p);
                }
            }
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")|(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");

    // aapt v1 rejects a few forms that aapt2 accepts.
    static void rewrite(Path p) throws IOException {
        String s = Files.readString(p), t = s;
        // A parent directory such as values or values-v21 holds resource values; any other
        // directory, such as layout, holds files that refer to ids.
        if (p.getParent().getFileName().toString().startsWith("values")) {
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // The format is dropped only on android: attributes, in either attribute order: both
            // <attr format="string" name="android:text"/> and <attr name="android:text"
            // format="string"/> become <attr name="android:text"/>.
            t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll(m -> m.group(1) != null ? "<attr " + m.group(1) : m.group(2));
        } else {
            t = t.replace("\"@id/", "\"@+id/");
        }
        if (!t.equals(s)) Files.writeString(p, t);
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = out.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the output directory, such as names
                // holding ../, are skipped.
                if (!target.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(target); continue; }
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directories and META-INF entries are skipped, except .kotlin_module files, which
                // are kept for kotlinc.
                if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
                Path target = classes.resolve(e.getName()).normalize();
                if (!target.startsWith(classes)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is already
            // empty when its delete is tried.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
