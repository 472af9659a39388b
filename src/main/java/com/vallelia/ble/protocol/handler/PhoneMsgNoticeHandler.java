/*
 * Turns phone-notice types 410 to 412 into PhoneMsgNoticeCallBack events for an incoming call, a
 * new message and a stopped call. is0x05PhoneNoticeType lets a caller test whether a type belongs
 * here.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;

final class PhoneMsgNoticeHandler {

    /**
     * Every mapped notice fires regardless of result, because it carries no success flag.
     */
    public static void handleIntResult(int type, int result, int errCode) {
        switch (type) {
            case 410:
                PhoneMsgNoticeCallBack.onCalling();
                break;
            case 411:
                PhoneMsgNoticeCallBack.onNewMessage();
                break;
            case 412:
                PhoneMsgNoticeCallBack.onStopCall();
                break;
        }
    }

    public static void handleJsonResult(int type, byte[] data, int errCode) {
    }

    /**
     * Also accepts 413 and 414, for which handleIntResult fires no event.
     */
    static boolean is0x05PhoneNoticeType(int type) {
        switch (type) {
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
                return true;
            default:
                return false;
        }
    }

}
