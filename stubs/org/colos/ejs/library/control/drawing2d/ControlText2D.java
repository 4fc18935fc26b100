// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

/** A text. */
public class ControlText2D extends ControlElement2D {
  public ControlText2D() { super(new ElementText()); }
}
