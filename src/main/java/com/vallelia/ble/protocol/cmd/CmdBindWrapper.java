/*
 * Bind and bind-auth serialise their parameter objects with Gson, turn them into JSON bytes with
 * getJsonByte and write them under dispatcher type codes. Unbind sends an app-set event with zero
 * arguments. Each of these returns the native call's int result to the caller, while cancelBind
 * does nothing.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.ProtocolDispatcher;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.BindAuth;
import com.vallelia.ble.protocol.model.BindPara;

/**
 * 蓝牙绑定功能
 */
class CmdBindWrapper {

    public static int bind(BindPara bindPara) {
        Gson gson = new Gson();
        byte[] data = ByteDataConvertUtil.getJsonByte(gson.toJson(bindPara));
        return SoLibNativeMethodWrapper.writeJsonData(data, ProtocolDispatcher.TYPE_BIND);
    }


    public static int setBindAuth(BindAuth bindAuth) {
        Gson gson = new Gson();
        byte[] data = ByteDataConvertUtil.getJsonByte(gson.toJson(bindAuth));
        return SoLibNativeMethodWrapper.writeJsonData(data, ProtocolDispatcher.TYPE_BIND_AUTH);
    }

    public static int unbind() {
        return SoLibNativeMethodWrapper.sysEvtSet(SoLibNativeMethodWrapper.EVT_BASE_APP_SET, ProtocolDispatcher.TYPE_UNBIND, 0, 0);
    }

    /*取消绑定，空实现*/
    public static void cancelBind() {
    }

}
