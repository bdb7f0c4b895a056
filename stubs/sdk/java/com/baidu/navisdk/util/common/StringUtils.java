// Stand-in for the Baidu navigation SDK's StringUtils: the one helper the app calls.
package com.baidu.navisdk.util.common;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
