// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.utils;

/** Gives the text of a key: here always the default. */
public class TranslatorUtil {
  public String translate(String key, String defaultValue) { return defaultValue; }
}
