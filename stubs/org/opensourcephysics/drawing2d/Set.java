// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** numberOfElements shapes, the i-th at (x[i], y[i]). */
public class Set implements Drawable {
  public int numberOfElements = 0;
  public double[] x = new double[0], y = new double[0];
  public double sizeX = 1, sizeY = 1;
  public boolean pixelSize = false;
  private final ElementShape shape = new ElementShape();

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    shape.sizeX = sizeX;
    shape.sizeY = sizeY;
    shape.pixelSize = pixelSize;
    for (int i = 0; i < numberOfElements && i < x.length && i < y.length; i++) {
      shape.x = x[i];
      shape.y = y[i];
      shape.draw(panel, g);
    }
  }
}
