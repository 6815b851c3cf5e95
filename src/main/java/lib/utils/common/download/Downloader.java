/*
 * Streams an HTTP response body into a file on the calling thread, reporting each buffer to the
 * listener. The URL first goes through NetClient.resolve, so the base-address property redirects
 * downloads as well as requests. The result is true only when some bytes arrived, their count
 * matches any declared length, and the thread was not interrupted.
 */
package lib.utils.common.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import proto.client.NetClient;

/**
 * Downloads a file over HTTP, blocking the calling thread. Server URLs go through the app's
 * base-address setting (NetClient.resolve) like its requests.
 */
public final class Downloader {
    private static final Object[] NO_EXTRAS = new Object[0];

    private Downloader() {
    }

    /**
     * Writes url's body to path; returns whether the whole file arrived. Interrupting the calling
     * thread stops the download after the current read.
     */
    public static boolean download(String url, String path, DownloadListener listener) {
        File file = new File(path);
        File parent = file.getParentFile();
        // mkdirs creates any missing directories. Its result is ignored: a failure shows up later
        // as an IOException from FileOutputStream, and download returns false.
        if (parent != null) {
            parent.mkdirs();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(NetClient.resolve(url)).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // getContentLength gives -1 when no length is sent; clamping it to 0 gives the
            // listener's "unknown" value.
            int total = Math.max(connection.getContentLength(), 0);
            int current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // The interrupt check runs before each read, so a read already blocked finishes
                // first.
                while (!Thread.currentThread().isInterrupted() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    listener.onProgress(total, current, NO_EXTRAS);
                }
            }
            // For example, total 1000 with current 600 fails. An empty body also fails, even when
            // the server declared length 0.
            if (current == 0 || (total > 0 && current != total) || Thread.currentThread().isInterrupted()) {
                return false;
            }
            if (total == 0) {
                // The length was unknown: the end is reported once, as a complete file.
                listener.onProgress(current, current, NO_EXTRAS);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
