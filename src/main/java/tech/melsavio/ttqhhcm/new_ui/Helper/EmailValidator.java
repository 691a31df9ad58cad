/*
 * Reports whether text matches Android's built-in email address pattern, treating null as invalid.
 */
package tech.melsavio.ttqhhcm.new_ui.Helper;

import android.util.Patterns;

public class EmailValidator {

  public static boolean isValidEmail(CharSequence email) {
    if (email == null)
      return false;
    return (Patterns.EMAIL_ADDRESS.matcher(email).matches());
  }
}
