// Stand-in for Firebase Storage's UploadTask, which no registry serves; written from this app's callers.
// The upload is done by the time putFile returns; this Task just reports it.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Has no progress, pause, resume or cancel calls, as Firebase's UploadTask does; every call here
 * only passes on to the finished task it wraps.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final Task<TaskSnapshot> done;

    UploadTask(Task<TaskSnapshot> done) {
        this.done = done;
    }

    /**
     * Carries no byte counts, metadata or reference, unlike Firebase's snapshot.
     */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    @Override public boolean isComplete() { return done.isComplete(); }
    @Override public boolean isSuccessful() { return done.isSuccessful(); }
    @Override public boolean isCanceled() { return done.isCanceled(); }
    @Override public TaskSnapshot getResult() { return done.getResult(); }
    @Override public <X extends Throwable> TaskSnapshot getResult(Class<X> c) throws X { return done.getResult(c); }
    @Override public Exception getException() { return done.getException(); }

    @Override public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> l) { done.addOnSuccessListener(l); return this; }
    @Override public UploadTask addOnSuccessListener(Activity a, OnSuccessListener<? super TaskSnapshot> l) { done.addOnSuccessListener(a, l); return this; }
    @Override public UploadTask addOnSuccessListener(Executor e, OnSuccessListener<? super TaskSnapshot> l) { done.addOnSuccessListener(e, l); return this; }
    @Override public UploadTask addOnFailureListener(OnFailureListener l) { done.addOnFailureListener(l); return this; }
    @Override public UploadTask addOnFailureListener(Activity a, OnFailureListener l) { done.addOnFailureListener(a, l); return this; }
    @Override public UploadTask addOnFailureListener(Executor e, OnFailureListener l) { done.addOnFailureListener(e, l); return this; }
    @Override public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> l) { done.addOnCompleteListener(l); return this; }
    @Override public UploadTask addOnCompleteListener(Activity a, OnCompleteListener<TaskSnapshot> l) { done.addOnCompleteListener(a, l); return this; }
    @Override public UploadTask addOnCompleteListener(Executor e, OnCompleteListener<TaskSnapshot> l) { done.addOnCompleteListener(e, l); return this; }
    @Override public UploadTask addOnCanceledListener(OnCanceledListener l) { done.addOnCanceledListener(l); return this; }
    @Override public UploadTask addOnCanceledListener(Activity a, OnCanceledListener l) { done.addOnCanceledListener(a, l); return this; }
    @Override public UploadTask addOnCanceledListener(Executor e, OnCanceledListener l) { done.addOnCanceledListener(e, l); return this; }

    @Override public <R> Task<R> continueWith(Continuation<TaskSnapshot, R> c) { return done.continueWith(c); }
    @Override public <R> Task<R> continueWith(Executor e, Continuation<TaskSnapshot, R> c) { return done.continueWith(e, c); }
    @Override public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> c) { return done.continueWithTask(c); }
    @Override public <R> Task<R> continueWithTask(Executor e, Continuation<TaskSnapshot, Task<R>> c) { return done.continueWithTask(e, c); }
    @Override public <R> Task<R> onSuccessTask(SuccessContinuation<TaskSnapshot, R> c) { return done.onSuccessTask(c); }
    @Override public <R> Task<R> onSuccessTask(Executor e, SuccessContinuation<TaskSnapshot, R> c) { return done.onSuccessTask(e, c); }
}
