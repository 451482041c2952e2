// Stand-in for the chat library's RX scheduler helper (sdk.guru.common.RX), which no registry serves; written from this app's callers.
package sdk.guru.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RX {
    private static Scheduler db;

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler single() {
        return Schedulers.single();
    }

    /** One background thread for local-store work. */
    public static synchronized Scheduler db() {
        if (db == null) {
            db = Schedulers.from(Executors.newSingleThreadExecutor(r -> {
                java.lang.Thread t = new java.lang.Thread(r, "chat-db");
                t.setDaemon(true);
                return t;
            }));
        }
        return db;
    }

    /** Runs now when already on the main thread, else posts to the main looper. */
    public static void onMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.getThread() == java.lang.Thread.currentThread()) runnable.run();
        else new Handler(main).post(runnable);
    }
}
