// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

/** A set of shapes. */
public class ControlShapeSet2D extends ControlElement2D {
  public ControlShapeSet2D() { super(new Set()); }
}
