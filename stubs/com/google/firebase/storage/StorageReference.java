// Stand-in for Firebase Storage's StorageReference, which no registry serves; written from this app's callers.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String p = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, p);
    }

    /** Reads the whole file (file:// URIs, or a plain path) and stores it at this path. */
    public UploadTask putFile(Uri uri) {
        try {
            String local = uri.getPath();
            if (local == null || !"file".equals(uri.getScheme()) && uri.getScheme() != null) {
                throw new IOException("Only file URIs can be uploaded: " + uri);
            }
            byte[] bytes = Files.readAllBytes(new File(local).toPath());
            File out = new File(storage.dir, path);
            File parent = out.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
            try (OutputStream os = new FileOutputStream(out)) {
                os.write(bytes);
            }
            synchronized (storage) {
                storage.objects.put(path, bytes);
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(new StorageException(e.getMessage())));
        }
    }

    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.objects.containsKey(path)) {
                return Tasks.forException(new StorageException("Object does not exist at location: " + path));
            }
        }
        return Tasks.forResult(Uri.fromFile(new File(storage.dir, path)));
    }

    @Override
    public String toString() {
        return "gs://stand-in/" + path;
    }

}
