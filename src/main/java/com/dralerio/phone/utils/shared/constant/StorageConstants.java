package com.dralerio.phone.utils.shared.constant;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class StorageConstants {

    /**
     * Day format of the exercise_log "date" column, e.g. 05/03/2024.
     */
    public static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
}
