/*
 * Opens the system installer for an APK by firing an ACTION_VIEW intent with the package MIME type
 * and a content URI from the caller's provider.
 */
package lib.sdk.install.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a downloaded package to the system's package installer.
 */
public final class ApkInstaller {
    public static final String MIME_TYPE = "application/vnd.android.package-archive";

    /** Gives the content URI (the app's FileProvider) under which the installer may read a file. */
    public interface UriProvider {
        Uri getUriForFile(File file);
    }

    private ApkInstaller() {
    }

    /** Starts the installer on file, readable by it through provider's URI. */
    public static void install(Context context, File file, UriProvider provider) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(provider.getUriForFile(file), MIME_TYPE);
        // NEW_TASK lets a non-activity context start the installer; the read grant lets the
        // installer open the content URI it is given.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
