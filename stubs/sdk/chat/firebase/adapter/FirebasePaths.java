// Stand-in for the chat library's FirebasePaths, which no registry serves; written from this app's callers.
// Layout under the root path FirebaseModule sets (the app uses "pre_1"):
//   users/<user>/meta, users/<user>/threads/<thread>, users/<user>/contacts/<user>
//   threads/<thread>/meta, /users/<user>/status, /permissions/<user>, /messages/<message>
//   public-threads/<thread>
package sdk.chat.firebase.adapter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebasePaths {
    private static String rootPath = "default";

    /** Internal: set by FirebaseModule. */
    public static void setRootPath(String path) {
        rootPath = path;
    }

    public static DatabaseReference root() {
        return FirebaseDatabase.getInstance().getReference(rootPath);
    }

    public static DatabaseReference usersRef() {
        return root().child("users");
    }

    public static DatabaseReference userRef(String userID) {
        return usersRef().child(userID);
    }

    public static DatabaseReference userThreadsRef(String userID) {
        return userRef(userID).child("threads");
    }

    public static DatabaseReference threadRef() {
        return root().child("threads");
    }

    public static DatabaseReference threadRef(String threadID) {
        return threadRef().child(threadID);
    }

    public static DatabaseReference threadMetaRef(String threadID) {
        return threadRef(threadID).child("meta");
    }

    public static DatabaseReference publicThreadsRef() {
        return root().child("public-threads");
    }
}
