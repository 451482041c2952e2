// Stand-in for the chat library's ChatSDKUI, which no registry serves; only provider().saveProvider().saveImage is called.
package sdk.chat.ui;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class ChatSDKUI {
    private static final Provider provider = new Provider();

    public static Provider provider() {
        return provider;
    }

    public static class Provider {
        private final SaveProvider save = new SaveProvider();

        public SaveProvider saveProvider() {
            return save;
        }
    }

    public static class SaveProvider {
        /** Copies the image at the URL (file:// or http[s]://) into the app's Pictures folder; emits the saved file's path. */
        public Single<String> saveImage(Activity activity, String url) {
            return Single.fromCallable(() -> {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = activity.getFilesDir();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("Cannot create " + dir);
                String name = url.replaceAll(".*/", "").replaceAll("[^A-Za-z0-9._-]", "_");
                File out = new File(dir, System.currentTimeMillis() + "_" + (name.isEmpty() ? "image" : name));
                try (InputStream in = new URL(url).openStream(); OutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
                return out.getAbsolutePath();
            }).subscribeOn(Schedulers.io());
        }
    }
}
