/*
 * Declares no fields, so Gson has nothing to fill from a response.
 */
package com.dralerio.phone.app.retrofit.response.response_clan;

public class ResponseGetClanList {
}
