// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.automaticcontrol;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractivePoligon;

/** A polyline through points of two arrays. */
public class ControlLine extends ControlElement2D {
  public ControlLine() { super(new InteractivePoligon()); }
}
