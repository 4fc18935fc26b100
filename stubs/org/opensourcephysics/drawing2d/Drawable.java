// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** Something a drawing panel draws. Its properties are public fields, named as the view names them. */
public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);
}
