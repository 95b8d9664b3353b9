/*
 * Replaces placeholders in a message from name/value pairs applied in order; a trailing name
 * without a value is skipped.
 */
package cn.privorix.giftrecharge.utils;

public class Utils {

    /**
     * 替换变量，replaces 成对给出：变量名，值
     */
    public static String filterVar(String msg, String... replaces) {
        for (int i = 0; i + 1 < replaces.length; i += 2) {
            msg = msg.replace(replaces[i], replaces[i + 1]);
        }
        return msg;
    }
}
