/* Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth is not served by any
 * registry): phone-number verification on this machine. No SMS is sent: the code is written to the
 * log (tag PhoneAuthProvider) and is the value of the system property "firebase.auth.smsCode" when
 * that is set, else six random digits. The callbacks run on the main thread: onCodeSent at once,
 * onCodeAutoRetrievalTimeOut when the timeout runs out, onVerificationFailed for a number that is
 * not "+" and 7 to 15 digits. */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    private static final String TAG = "PhoneAuthProvider";
    public static final String PROVIDER_ID = "phone";
    static final String CODE_PROPERTY = "firebase.auth.smsCode";

    private PhoneAuthProvider() {
    }

    /** Lets a later request ask for the code again; carries nothing here. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException e);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
        }
    }

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(@NonNull PhoneAuthOptions options) {
        Handler handler = new Handler(Looper.getMainLooper());
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String number = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s()-]", "");
        if (!number.matches("\\+[0-9]{7,15}")) {
            handler.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.")));
            return;
        }
        String code = System.getProperty(CODE_PROPERTY);
        if (code == null || code.isEmpty()) code = LocalAccounts.randomDigits(6);
        String verificationId = LocalAccounts.randomString(32);
        options.auth.accounts.addVerification(verificationId, new LocalAccounts.Verification(number, code));
        Log.i(TAG, "verification code for " + number + ": " + code);
        handler.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        handler.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), options.timeoutMillis);
    }
}
