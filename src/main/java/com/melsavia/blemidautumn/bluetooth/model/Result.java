package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.JsonTool;

/**
 * A ZG reply's header: the reply type and the result code, the first payload byte (0 success).
 */
public class Result {

    protected int cmd;
    protected int result_code;

    public void initDataInfo(int sdkType, byte[] value) {
        cmd = value[0] & 0xff;
        result_code = value.length > 4 ? value[4] & 0xff : 0;
    }

    public int getCmd() {
        return cmd;
    }

    public int getResult_code() {
        return result_code;
    }

    @Override
    public String toString() {
        return JsonTool.toJson(this);
    }
}
