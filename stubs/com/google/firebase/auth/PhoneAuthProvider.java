// Stand-in for Firebase Auth's PhoneAuthProvider, which no registry serves; written from this app's callers.
// verifyPhoneNumber "sends" a random 6-digit code that it keeps; tests read it with getSentCode(phoneNumber).
// Callbacks are posted to the main looper when there is one (as the real provider does), else run at once.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final Map<String, String[]> verifications = new HashMap<>(); // id -> {phone, code}
    private static final Map<String, String> lastCodeByPhone = new HashMap<>();
    private static String lastCode;
    private static final SecureRandom random = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance(FirebaseAuth auth) {
        return new PhoneAuthProvider();
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        String phone = phoneNumber == null ? "" : phoneNumber.replace(" ", "").trim();
        // Any 6 to 15 digits pass here, + optional; Firebase wants E.164 and reports a bad number
        // as FirebaseAuthInvalidCredentialsException.
        if (!phone.matches("\\+?[0-9]{6,15}")) {
            post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String id = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            verifications.put(id, new String[]{phone, code});
            lastCodeByPhone.put(phone, code);
            lastCode = code;
        }
        // Timeout is ignored and only onCodeSent follows here; Firebase may call
        // onVerificationCompleted when it verifies instantly or reads the SMS itself.
        post(() -> callbacks.onCodeSent(id, new ForceResendingToken()));
    }

    /** A resend: every call here sends a new code, so the token only has to be accepted. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks);
    }

    /** Test hook: the last code "sent" to this number (spaces ignored), or the last code sent at all when null. */
    public static synchronized String getSentCode(String phoneNumber) {
        return phoneNumber == null ? lastCode : lastCodeByPhone.get(phoneNumber.replace(" ", "").trim());
    }

    static synchronized String phoneFor(String verificationId, String code) {
        String[] v = verificationId == null ? null : verifications.get(verificationId);
        // An id and code never expire or wear out here; Firebase codes expire with
        // ERROR_SESSION_EXPIRED.
        return v != null && v[1].equals(code) ? v[0] : null;
    }

    static synchronized void reset() {
        verifications.clear();
        lastCodeByPhone.clear();
        lastCode = null;
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) r.run();
        else new Handler(main).post(r);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
