/* Stand-in for the com.kitnew BLE SDK's EncryptUtils (not served by any registry): the scale SDK
 * encrypts its init request and decrypts the init file with it. The stand-in does no cipher: it
 * passes text through unchanged (null stays null), so a plain JSON init file reads as it is. */
package com.kitnew.ble.utils;

public class EncryptUtils {

    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
