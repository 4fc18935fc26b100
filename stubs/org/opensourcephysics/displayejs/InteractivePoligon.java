// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The polyline through the first maxpoints points of x and y; secondaryColor fills what it encloses. */
public class InteractivePoligon implements Drawable {
  public int maxpoints = 0;
  public double[] x = new double[0], y = new double[0];
  public boolean visible = true, enabledSecondary = false;
  /** The segments' colour; null draws none. */
  public Color color = Color.BLACK, secondaryColor = Color.BLUE;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    Path2D path = new Path2D.Double();
    for (int i = 0; i < maxpoints && i < x.length && i < y.length; i++) {
      if (i == 0) path.moveTo(panel.xToPix(x[i]), panel.yToPix(y[i]));
      else path.lineTo(panel.xToPix(x[i]), panel.yToPix(y[i]));
    }
    if (enabledSecondary && secondaryColor != null) {
      g.setColor(secondaryColor);
      g.fill(path);
    }
    if (color != null) {
      g.setColor(color);
      g.draw(path);
    }
  }
}
