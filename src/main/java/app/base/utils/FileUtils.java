package app.base.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * File operations by path.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Copies source over target, creating target's missing parent directories. */
    public static void copyFile(String source, String target) throws IOException {
        File parent = new File(target).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(Paths.get(source), Paths.get(target), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Moves source over target, creating target's missing parent directories. */
    public static void moveFile(String source, String target) throws IOException {
        File parent = new File(target).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.move(Paths.get(source), Paths.get(target), StandardCopyOption.REPLACE_EXISTING);
    }

    /** True when the file is gone afterwards. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
