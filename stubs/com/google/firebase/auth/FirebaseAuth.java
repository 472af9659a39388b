/* Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served by any
 * registry): a sign-in service on this machine. Accounts with e-mail and password, phone numbers
 * verified with a code, and Google ID tokens are kept by LocalAccounts; tasks complete at once with
 * the result or with the error the real service gives (unknown user, wrong password, e-mail in
 * use, badly formatted e-mail); auth-state listeners are called on the main thread when added and
 * whenever the signed-in user changes. */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static FirebaseAuth instance;

    final LocalAccounts accounts = new LocalAccounts();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        LocalAccounts.Account account = accounts.current();
        return account == null ? null : new FirebaseUser(accounts, account);
    }

    @Nullable
    public String getUid() {
        LocalAccounts.Account account = accounts.current();
        return account == null ? null : account.uid;
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (!EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (password.length() < 6) {
            // A short password fails here with a plain FirebaseAuthException carrying
            // ERROR_WEAK_PASSWORD. Firebase throws FirebaseAuthWeakPasswordException, a kind of
            // FirebaseAuthInvalidCredentialsException, so a catch for either of those types never
            // matches here.
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        LocalAccounts.Account account;
        synchronized (accounts) {
            if (accounts.findByEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            account = accounts.create();
            account.email = email;
            accounts.setPassword(account, password);
        }
        return Tasks.forResult(signIn(account));
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        if (!EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        LocalAccounts.Account account;
        synchronized (accounts) {
            account = accounts.findByEmail(email);
            if (account == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            if (!accounts.checkPassword(account, password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
        }
        return Tasks.forResult(signIn(account));
    }

    /**
     * A phone credential must carry the id and the code of a verification started by
     * PhoneAuthProvider.verifyPhoneNumber; the phone number's account is made on first sign-in. A
     * Google credential signs in the account of its ID token, made on first sign-in.
     */
    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        LocalAccounts.Account account;
        synchronized (accounts) {
            if (credential instanceof PhoneAuthCredential) {
                PhoneAuthCredential phone = (PhoneAuthCredential) credential;
                LocalAccounts.Verification verification = accounts.getVerification(phone.verificationId);
                if (verification == null) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                            "The verification ID used to create the phone auth credential is invalid."));
                }
                if (!verification.code.equals(phone.smsCode)) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                            "The sms verification code used to create the phone auth credential is invalid."));
                }
                accounts.removeVerification(phone.verificationId);
                account = accounts.findByPhone(verification.phoneNumber);
                if (account == null) {
                    account = accounts.create();
                    account.phoneNumber = verification.phoneNumber;
                }
            } else {
                // Any non-empty token is accepted and names its own account, with no check that it
                // is a real Google ID token, unlike Firebase, which verifies the token with
                // Google. An account made this way is marked e-mail verified but is given no
                // e-mail address.
                if (credential.token == null || credential.token.isEmpty()) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "The supplied auth credential is malformed or has expired."));
                }
                account = accounts.findByGoogleToken(credential.token);
                if (account == null) {
                    account = accounts.create();
                    account.googleIdToken = credential.token;
                    account.emailVerified = true;
                }
            }
        }
        return Tasks.forResult(signIn(account));
    }

    /**
     * No mail leaves this machine: the task succeeds for a known account and fails as sign-in does
     * for an unknown one.
     */
    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        // The address is not checked for format here, so a badly formatted one fails as
        // ERROR_USER_NOT_FOUND, where Firebase reports ERROR_INVALID_EMAIL.
        if (accounts.findByEmail(email) == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        boolean changed = accounts.current() != null;
        accounts.setCurrent(null);
        if (changed) notifyListeners();
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    private AuthResult signIn(LocalAccounts.Account account) {
        accounts.setCurrent(account);
        notifyListeners();
        return new AuthResult(new FirebaseUser(accounts, account));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.contains(listener)) listener.onAuthStateChanged(this);
            });
        }
    }
}
