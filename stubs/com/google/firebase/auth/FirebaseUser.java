/* Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served by any
 * registry): a view of one account kept on this machine (see LocalAccounts). */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final LocalAccounts accounts;
    private final LocalAccounts.Account account;

    FirebaseUser(LocalAccounts accounts, LocalAccounts.Account account) {
        this.accounts = accounts;
        this.account = account;
    }

    @NonNull
    public String getUid() {
        return account.uid;
    }

    @Nullable
    public String getEmail() {
        return account.email;
    }

    @Nullable
    public String getDisplayName() {
        return account.displayName;
    }

    @Nullable
    public String getPhoneNumber() {
        return account.phoneNumber;
    }

    @NonNull
    public String getProviderId() {
        return "firebase";
    }

    public boolean isEmailVerified() {
        synchronized (accounts) {
            return account.emailVerified;
        }
    }

    /**
     * No mail leaves this machine, so the verification link counts as followed at once: the
     * account's e-mail is marked verified and the task succeeds.
     */
    @NonNull
    public Task<Void> sendEmailVerification() {
        synchronized (accounts) {
            account.emailVerified = true;
            accounts.save();
        }
        return Tasks.forResult(null);
    }
}
