package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the backend's game-package service (part of BackendServer): serves a game's
 * package by HTTP GET under {@link #PACKAGE_PATH} as "/game/<package name>.apk", the address
 * GameAnswers gives each game. The package is a zip archive generated here: an entry naming the
 * package and 32 KB of bytes seeded by it, so the app's download takes a few reads.
 */
final class DownloadAnswers {
    static final String PACKAGE_PATH = "/game/";

    private DownloadAnswers() {
    }

    static void servePackage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PACKAGE_PATH.length());
        if (!name.matches("[\\w.]+\\.apk")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = packageBytes(name.substring(0, name.length() - ".apk".length()));
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] packageBytes(String pkgName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.setLevel(0);
            ZipEntry entry = new ZipEntry("package.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(pkgName.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] data = new byte[32 * 1024];
            new Random(pkgName.hashCode()).nextBytes(data);
            entry = new ZipEntry("data.bin");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(data);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
