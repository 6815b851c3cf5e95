package backend;

import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import common.proto.game.GameIcon;
import lib.api.model.ResponseUpdate;
import proto.AppApiProto;

/**
 * Stand-in for the backend's app-update service (part of BackendServer): answers the update check
 * (command 11001) from the data file's "update" object and serves the update package by HTTP GET
 * under {@link #PACKAGE_PATH}. The package is a small zip archive generated here (one entry
 * naming the version), so its length and MD5 checksum are known.
 */
final class UpdateAnswers {
    static final String PACKAGE_PATH = "/update/";

    private UpdateAnswers() {
    }

    /**
     * An app older than "versionCode" gets update type 101, or 103 (forced) when it is older than
     * "forceBelow", with the description and the package's address and checksum; an app as new or
     * newer gets type 0. A request without the app's version gets result 1.
     */
    static ByteString answer(ByteString body, JSONObject data) throws IOException, JSONException {
        AppApiProto request = AppApiProto.parseFrom(body);
        JSONObject update = data.getJSONObject("update");
        if (!request.hasUpdateInfoReq()) {
            return AppApiProto.newBuilder().setResult(1).build().toByteString();
        }
        int version = request.getUpdateInfoReq().getVersionCode();
        int latest = update.getInt("versionCode");
        ResponseUpdate.Builder info = ResponseUpdate.newBuilder();
        if (version < latest) {
            info.setUpdateType(version < update.getInt("forceBelow") ? 103 : 101)
                    .setDescription(update.getString("description"))
                    .setPackageFile(GameIcon.newBuilder()
                            .setUrl(update.getString("packageUrl"))
                            .setChecksum(md5(packageBytes(latest))));
        }
        return AppApiProto.newBuilder().setResult(0).setUpdateInfo(info).build().toByteString();
    }

    /** GET /update/<any name>-<version code>.apk: the package of that version. */
    static void servePackage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        try {
            bytes = packageBytes(Integer.parseInt(path.replaceAll(".*-(\\d+)\\.apk$", "$1")));
        } catch (NumberFormatException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] packageBytes(int versionCode) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(String.valueOf(versionCode).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
