/* Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth is not served by any
 * registry): a verification id with the code the user typed. */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID, null);
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
