/* Stand-in for ExportJarFileConfig, the build switches of the band SDK's jar (not served by any registry): event logging is off in this build. */
package com;

public class ExportJarFileConfig {

    /**
     * Whether the SDK uploads event logs; off, so no upload is tried.
     */
    public static boolean isOpenLogEvent() {
        return false;
    }
}
