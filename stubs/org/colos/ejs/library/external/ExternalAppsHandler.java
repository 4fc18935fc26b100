// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** The model's external applications: none is ever connected here, so there is none to reset. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  public void resetIC() { }
}
