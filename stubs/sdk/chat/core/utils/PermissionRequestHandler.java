// Stand-in for the chat library's PermissionRequestHandler, which no registry serves; written from this app's callers.
package sdk.chat.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Completable;

public class PermissionRequestHandler {
    private static final int REQUEST_CODE = 9100;

    /** Completes when writing shared storage is allowed (always from Android 10 on); otherwise asks and fails. */
    public static Completable requestWriteExternalStorage(Activity activity) {
        return Completable.defer(() -> {
            if (Build.VERSION.SDK_INT >= 29
                    || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return Completable.complete();
            }
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            // This fails at once, because Android reports the user's answer to requestPermissions
            // later, so a grant only helps the next call.
            return Completable.error(new SecurityException("Write external storage permission not granted"));
        });
    }
}
