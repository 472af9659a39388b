package com.vallelia.ble.common;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * Root folder of the SDK's files (logs, firmware logs) on external storage, ending with a
     * separator.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "ValleliaBle" + File.separator;
    }
}
