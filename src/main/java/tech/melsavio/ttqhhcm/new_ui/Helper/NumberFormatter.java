/*
 * Formats numbers with two decimals, using dots as thousands separators and a comma as the decimal
 * mark.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import java.util.Locale;

public class NumberFormatter {

  public static String formatWithCommas(Double number) {
    String s = String.format(Locale.ENGLISH, "%,.2f", number);
    int pos = s.indexOf(".");
    char lstDot[] = s.replaceAll(",", ".").toCharArray();
    if (pos != -1) lstDot[pos] = ',';
    return String.valueOf(lstDot);
  }
}
