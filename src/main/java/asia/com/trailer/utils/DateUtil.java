/*
 * Formats the current moment with the caller's formatter, using its pattern and time zone.
 */
package asia.com.trailer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 按指定格式获取当前时间
     */
    public static String getCurrDateStrBysdf(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }
}
