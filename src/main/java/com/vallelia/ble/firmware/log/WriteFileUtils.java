/*
 * Appends one timestamped line to a text file, creating the directory first, and returns the
 * file's absolute path, or null if writing fails.
 */
package com.vallelia.ble.firmware.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class WriteFileUtils {

    final static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static String writeDeviceRebootLog(String info) {
        return writeInfo(info, FirmwareLogConstants.REBOOT_LOG_PATH, "device_reboot_log.txt");
    }

    /**
     * The result of mkdirs is not checked. If the directory still does not exist, FileWriter
     * throws and the method returns null.
     */
    static String writeInfo(String info, String filePath, String name) {
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir, name);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file, true));
            // Each line has the form "[yyyy-MM-dd HH:mm:ss]" followed by info, and the file is
            // opened in append mode so earlier lines are kept.
            String content = "[" + timeFormat.format(new Date()) + "]" + info;
            out.write(content + "");
            out.newLine();
            out.flush();

            // The return sits inside try, so the finally block still closes the writer before the
            // path reaches the caller.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
