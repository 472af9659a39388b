package com.vallelia.ble.common;

import java.util.List;

public class ArrayUtils {

    /**
     * True when any name in the list holds a digit (a numbered device name such as "Edge01").
     */
    public static boolean containsForNum(List<String> list) {
        if (list == null) {
            return false;
        }
        for (String name : list) {
            if (name == null) {
                continue;
            }
            for (int i = 0; i < name.length(); i++) {
                if (Character.isDigit(name.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
