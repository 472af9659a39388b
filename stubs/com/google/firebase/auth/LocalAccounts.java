/* Part of the Firebase Authentication stand-in (firebase-auth is not served by any registry): the
 * accounts, the signed-in user and the pending phone verifications, kept on this machine. They
 * live in memory; when the system property "firebase.local.dir" names a folder, the accounts and
 * the signed-in user are also kept in firebase-auth.json there and read back on start. */
package com.google.firebase.auth;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocalAccounts {
    private static final String TAG = "LocalAccounts";
    static final String DIR_PROPERTY = "firebase.local.dir";
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account; the password is kept only as a salted SHA-256 hash. */
    static final class Account {
        String uid;
        String email;
        String passwordSalt;
        String passwordHash;
        String phoneNumber;
        String googleIdToken;
        String displayName;
        boolean emailVerified;
    }

    /** What is written to firebase-auth.json. */
    private static final class Saved {
        List<Account> accounts = new ArrayList<>();
        String currentUid;
    }

    /** A code sent to a phone number, waiting to be typed in. */
    static final class Verification {
        final String phoneNumber;
        final String code;

        Verification(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    private Saved saved = new Saved();
    private final Map<String, Verification> verifications = new HashMap<>();

    LocalAccounts() {
        load();
    }

    synchronized Account findByEmail(String email) {
        for (Account account : saved.accounts) {
            if (account.email != null && account.email.equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    synchronized Account findByPhone(String phoneNumber) {
        for (Account account : saved.accounts) {
            if (phoneNumber.equals(account.phoneNumber)) return account;
        }
        return null;
    }

    synchronized Account findByGoogleToken(String idToken) {
        for (Account account : saved.accounts) {
            // Accounts are matched on the whole ID token string. A fresh token for the same Google
            // user therefore makes a second account, whereas Firebase links sign-ins by the Google
            // account the token belongs to.
            if (idToken.equals(account.googleIdToken)) return account;
        }
        return null;
    }

    synchronized Account current() {
        if (saved.currentUid == null) return null;
        for (Account account : saved.accounts) {
            if (account.uid.equals(saved.currentUid)) return account;
        }
        return null;
    }

    synchronized Account create() {
        Account account = new Account();
        account.uid = randomString(28);
        saved.accounts.add(account);
        return account;
    }

    synchronized void setCurrent(Account account) {
        saved.currentUid = account == null ? null : account.uid;
        save();
    }

    synchronized void setPassword(Account account, String password) {
        account.passwordSalt = randomString(16);
        account.passwordHash = hash(account.passwordSalt, password);
    }

    synchronized boolean checkPassword(Account account, String password) {
        return account.passwordHash != null && account.passwordHash.equals(hash(account.passwordSalt, password));
    }

    synchronized void addVerification(String verificationId, Verification verification) {
        verifications.put(verificationId, verification);
    }

    synchronized Verification getVerification(String verificationId) {
        return verificationId == null ? null : verifications.get(verificationId);
    }

    synchronized void removeVerification(String verificationId) {
        verifications.remove(verificationId);
    }

    static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File file() {
        String dir = System.getProperty(DIR_PROPERTY);
        // With the property unset nothing is written, so the accounts and the signed-in user are
        // lost when the process ends. Firebase keeps the signed-in user on the device across
        // restarts.
        if (dir == null || dir.isEmpty()) return null;
        return new File(dir, "firebase-auth.json");
    }

    private void load() {
        File file = file();
        if (file == null || !file.exists()) return;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Saved read = new Gson().fromJson(reader, Saved.class);
            if (read != null && read.accounts != null) saved = read;
        } catch (IOException | JsonSyntaxException e) {
            Log.w(TAG, "could not read " + file, e);
        }
    }

    /** Writes the accounts out; called with the lock held after every change. */
    synchronized void save() {
        File file = file();
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(saved, writer);
        } catch (IOException e) {
            Log.w(TAG, "could not write " + file, e);
        }
    }
}
