/*
 * Formats the day before the current local date as yyyy/MM/dd; Calendar.add rolls back across
 * month and year boundaries.
 */
package com.belvetro.text.pinyin;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    /**
     * วันที่ของเมื่อวาน
     */
    public static String getYesterday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return format.format(calendar.getTime());
    }
}
