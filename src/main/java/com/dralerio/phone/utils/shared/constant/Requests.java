/*
 * Integer codes for permission, image, Bluetooth and rest requests plus a foreground-service
 * notification ID; REQUEST_CODE_LOCATION shares 10101 with Keys.REQUEST_GUIDED_REST.
 */
package com.dralerio.phone.utils.shared.constant;

public interface Requests {

    int REQUEST_LOCATION = 1;
    int REQUEST_STORAGE_PERMISSION = 3;
    int REQUEST_CODE_GROUP_PERMISSIONS = 123;
    int REQUEST_NOTIFICATIONS = 4;
    int REQUEST_REST = 1001;
    int FOREGROUND_SERVICE_NOTIFICATION_ID = 5;
    int REQUEST_CODE_LOCATION = 10101;
    int REQUEST_GALLERY = 10104;
    int REQUEST_CAMERA = 10105;
    int REQUEST_IMAGE_CAPTURE = 10106;
    int REQUEST_BT = 2;

}
