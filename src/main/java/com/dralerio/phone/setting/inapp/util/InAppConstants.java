/*
 * Holds the billing public key string and three subscription product ID strings as interface
 * constants.
 */
package com.dralerio.phone.setting.inapp.util;

public interface InAppConstants {
    String IN_APP_BASE_64_PUBLICKEY = "YOUR_BASE64_PUBLIC_KEY";

    String SKU_INFINITE_SESSION_1_MONTH = "infinite_session_monthly_23_11_2017";
    String SKU_INFINITE_SESSION_3_MONTHS = "infinite_session_3_months_23_11_2017";
    String SKU_INFINITE_SESSION_YEARLY = "infinite_session_yearly_23_11_2017";
}
