// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.colos.ejs.library.Simulation;

/** Gives the text of a key from the resource bundle named after the model's class, for the default locale. */
public class TranslatorUtilClass extends TranslatorUtil {
  private final Simulation simulation;

  public TranslatorUtilClass(Simulation simulation) { this.simulation = simulation; }

  @Override
  public String translate(String key, String defaultValue) {
    try { return ResourceBundle.getBundle(simulation.getModel().getClass().getName()).getString(key); }
    catch (MissingResourceException exc) { return defaultValue; }
  }
}
