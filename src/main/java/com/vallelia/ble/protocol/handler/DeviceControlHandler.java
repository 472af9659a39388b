/*
 * Turns device-initiated control codes into DeviceControlAppCallBack events. handleIntResult maps
 * 551 to 563 onto DeviceControlEventType values and 570 to 574 onto find-phone, anti-lost and SOS
 * notices, each with 0L as its second argument. The result and errCode values are never read, so
 * the type code alone selects the event. handleJsonResult has no body, and is0x07DeviceControlType
 * reports which codes belong here.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

final class DeviceControlHandler {

    /**
     * There is no success check here: a matching code always fires its event, so type 558 with any
     * result calls onControlEvent(VOLUME_UP).
     */
    public static void handleIntResult(int type, int result, int errCode) {

        switch (type) {
            case 551:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.START);
                break;
            case 552:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.PAUSE);
                break;
            case 553:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.STOP);
                break;
            case 554:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.PREVIOUS);
                break;
            case 555:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.NEXT);
                break;
            case 556:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.TAKE_ONE_PHOTO);
                break;
            case 557:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.TAKE_MULTI_PHOTO);
                break;
            case 558:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.VOLUME_UP);
                break;
            case 559:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.VOLUME_DOWN);
                break;
            case 560:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.OPEN_CAMERA);
                break;
            case 561:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.CLOSE_CAMERA);
                break;
            case 562:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.ANSWER_PHONE);
                break;
            case 563:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.REJECT_PHONE);
                break;
            // These codes come in pairs where the even code passes true and the odd code passes
            // false: 570 and 571 for onFindPhone, 572 and 573 for onAntiLostNotice.
            case 570:
                DeviceControlAppCallBack.onFindPhone(true, 0L);
                break;
            case 571:
                DeviceControlAppCallBack.onFindPhone(false, 0L);
                break;
            case 572:
                DeviceControlAppCallBack.onAntiLostNotice(true, 0L);
                break;
            case 573:
                DeviceControlAppCallBack.onAntiLostNotice(false, 0L);
                break;
            // Only 574 reaches onOneKeySOS, always with true, and 575 and 576 have no case.
            case 574:
                DeviceControlAppCallBack.onOneKeySOS(true, 0L);
                break;

            default:
                break;
        }

    }

    /**
     * This method is empty, so JSON payloads for control codes are discarded.
     */
    public static void handleJsonResult(int type, byte[] data, int errCode) {

    }


    // device control commands: 550..563 and 570..576
    static boolean is0x07DeviceControlType(int type) {
        // 550, 575 and 576 are accepted here, but handleIntResult has no case for them and returns
        // without a callback.
        switch (type) {
            case 550:
            case 551:
            case 552:
            case 553:
            case 554:
            case 555:
            case 556:
            case 557:
            case 558:
            case 559:
            case 560:
            case 561:
            case 562:
            case 563:
            case 570:
            case 571:
            case 572:
            case 573:
            case 574:
            case 575:
            case 576:
                return true;
            default:
                return false;
        }
    }

}
