/*
 * Decodes JSON payloads for data-exchange type codes into model objects and delivers them to two
 * callback classes. Replies for 601, 603, 605, 607 and 609 and the DeviceNotice payloads for 610,
 * 612 and 614 go to AppExchangeDataCallBack, while 620, 622, 624, 626 and 628 go to
 * DeviceExchangeDataCallBack. Every handled case runs the same chain: raw bytes become a string
 * through ByteDataConvertUtil, the string becomes a typed object through a new Gson, and the
 * object goes to one static callback method. Integer results are accepted but dropped, and
 * is0x10DataExchangeType tells whether a type code belongs to this handler at all.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.DeviceExchangeDataCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

/**
 * 0x10
 */
final class DataExchangeHandler {

    /**
     * This method has no body, so an integer result for any data-exchange type reaches no
     * callback.
     */
    public static void handleIntResult(int type, int result, int errCode) {

    }

    /**
     * Only the 13 listed codes produce a callback. The type alone picks the model class, so the
     * payload's JSON shape must match the class chosen for that code.
     */
    public static void handleJsonResult(int type, byte[] data, int errCode) {
        switch (type) {
            case 601:
                // Every case gives its locals different names because all cases share one switch
                // block scope, and reusing a name such as info in a second case would not compile.
                String app_open_info = ByteDataConvertUtil.bytetoString(data);
                // A Gson instance is created per message rather than shared across cases.
                Gson app_open_gson = new Gson();
                AppExchangeDataStartDeviceReplyData appExchangeDataStartDeviceReplyData =
                        app_open_gson.fromJson(app_open_info, AppExchangeDataStartDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDataStart(appExchangeDataStartDeviceReplyData);
                break;
            // The cases are not in numeric order (601, 605, 607, 609, 603). The order has no
            // effect because each case ends in break.
            case 605:
                String app_close_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_close_gson = new Gson();
                AppExchangeDataStopDeviceReplyData appExchangeDataStopDeviceReplyData =
                        app_close_gson.fromJson(app_close_info, AppExchangeDataStopDeviceReplyData.class);
                // The callbacks for 603, 605, 607 and 609 are named onReplyAppExchangeDate..., so
                // searching for onReplyAppExchangeData finds only the 601 path.
                AppExchangeDataCallBack.onReplyAppExchangeDateStop(appExchangeDataStopDeviceReplyData);
                break;
            case 607:
                String app_pause_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_pause_gson = new Gson();
                AppExchangeDataPauseDeviceReplyData appExchangeDataPauseDeviceReplyData =
                        app_pause_gson.fromJson(app_pause_info, AppExchangeDataPauseDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDatePause(appExchangeDataPauseDeviceReplyData);
                break;
            case 609:
                String app_resume_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_resume_gson = new Gson();
                AppExchangeDataResumeDeviceReplyData appExchangeDataResumeDeviceReplyData =
                        app_resume_gson.fromJson(app_resume_info, AppExchangeDataResumeDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDateResume(appExchangeDataResumeDeviceReplyData);
                break;
            case 603:
                String app_ing_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_ing_gson = new Gson();
                AppExchangeDataIngDeviceReplyData appExchangeDataIngDeviceReplyData =
                        app_ing_gson.fromJson(app_ing_info, AppExchangeDataIngDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDateIng(appExchangeDataIngDeviceReplyData);
                break;
            // From 620 on, the payloads are device-side parameter classes and go to
            // DeviceExchangeDataCallBack instead of AppExchangeDataCallBack.
            case 620:
                String device_start_info = ByteDataConvertUtil.bytetoString(data);
                Gson device_start_gson = new Gson();
                DeviceExchangeDataStartPara deviceExchangeDataStartPara =
                        device_start_gson.fromJson(device_start_info, DeviceExchangeDataStartPara.class);
                // The even codes 620 to 628 follow one pattern, each pairing a
                // DeviceExchangeData...Para class with the same-named onDeviceExchangeData...
                // method for start, ing, stop, pause and resume.
                DeviceExchangeDataCallBack.onDeviceExchangeDataStart(deviceExchangeDataStartPara);
                break;
            case 622:
                String device_ing_info = ByteDataConvertUtil.bytetoString(data);
                Gson device_ing_gson = new Gson();
                DeviceExchangeDataIngPara deviceExchangeDataIngPara =
                        device_ing_gson.fromJson(device_ing_info, DeviceExchangeDataIngPara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataIng(deviceExchangeDataIngPara);
                break;
            case 624:
                String device_stop_info = ByteDataConvertUtil.bytetoString(data);
                Gson device_stop_gson = new Gson();
                DeviceExchangeDataStopPara deviceExchangeDataStopPara =
                        device_stop_gson.fromJson(device_stop_info, DeviceExchangeDataStopPara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataStop(deviceExchangeDataStopPara);
                break;
            case 626:
                String device_pause_info = ByteDataConvertUtil.bytetoString(data);
                Gson device_pause_gson = new Gson();
                DeviceExchangeDataPausePara deviceExchangeDataPausePara =
                        device_pause_gson.fromJson(device_pause_info, DeviceExchangeDataPausePara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataPause(deviceExchangeDataPausePara);
                break;
            case 628:
                String device_resume_info = ByteDataConvertUtil.bytetoString(data);
                Gson device_resume_gson = new Gson();
                DeviceExchangeDataResumePara deviceExchangeDataResumePara =
                        device_resume_gson.fromJson(device_resume_info, DeviceExchangeDataResumePara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataResume(deviceExchangeDataResumePara);
                break;
            // 610, 612 and 614 are parsed into DeviceNotice...Para classes yet delivered through
            // AppExchangeDataCallBack, not DeviceExchangeDataCallBack.
            case 610:
                String app_pause_by_device_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_pause_by_device_gson = new Gson();
                DeviceNoticeAppExchangeDataPausePara appExchangeDataPausePara =
                        app_pause_by_device_gson.fromJson(app_pause_by_device_info, DeviceNoticeAppExchangeDataPausePara.class);
                AppExchangeDataCallBack.onDeviceNoticeAppPause(appExchangeDataPausePara);
                break;
            case 612:
                String app_resume_by_device_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_resume_by_device_gson = new Gson();
                DeviceNoticeAppExchangeDataResumePara appExchangeDataResumePara =
                        app_resume_by_device_gson.fromJson(app_resume_by_device_info, DeviceNoticeAppExchangeDataResumePara.class);
                AppExchangeDataCallBack.onDeviceNoticeAppResume(appExchangeDataResumePara);
                break;
            case 614:
                String app_stop_by_device_info = ByteDataConvertUtil.bytetoString(data);
                Gson app_stop_by_device_gson = new Gson();
                DeviceNoticeAppExchangeDataStopPara appExchangeDataStopPara =
                        app_stop_by_device_gson.fromJson(app_stop_by_device_info, DeviceNoticeAppExchangeDataStopPara.class);
                AppExchangeDataCallBack.onDeviceNoticeAppStop(appExchangeDataStopPara);
                break;
            // Unlisted codes are dropped with no logging or error.
            default:
                break;
        }
    }

    // data exchange commands: 600..615 and 620..629
    static boolean is0x10DataExchangeType(int type) {
        // Several recognised codes have no case above: 600, 602, 604, 606, 608, 611, 613, 615,
        // 621, 623, 625, 627 and 629. They pass this check but produce no callback, because
        // handleIntResult is empty and handleJsonResult ignores them.
        switch (type) {
            case 600:
            case 601:
            case 602:
            case 603:
            case 604:
            case 605:
            case 606:
            case 607:
            case 608:
            case 609:
            case 610:
            case 611:
            case 612:
            case 613:
            case 614:
            case 615:
            case 620:
            case 621:
            case 622:
            case 623:
            case 624:
            case 625:
            case 626:
            case 627:
            case 628:
            case 629:
                return true;
            default:
                return false;
        }
    }

}
