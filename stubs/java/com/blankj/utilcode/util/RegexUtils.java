// Small working replacement for com.blankj.utilcode (AndroidUtilCode): served only as builds on AndroidX,
// a UI framework this app does not use. Written on the Android framework.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
