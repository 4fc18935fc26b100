// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A text at (x, y): CENTERED on the point, SOUTH above it or NORTH below it. */
public class ElementText implements Drawable {
  public double x = 0, y = 0;
  public String text = "", elementposition = "CENTERED";
  public boolean visible = true;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    FontMetrics metrics = g.getFontMetrics();
    double baseline = panel.yToPix(y);
    if ("SOUTH".equals(elementposition)) baseline -= metrics.getDescent();
    else if ("NORTH".equals(elementposition)) baseline += metrics.getAscent();
    else baseline += (metrics.getAscent() - metrics.getDescent()) / 2.0;
    g.setColor(Color.BLACK);
    g.drawString(text, (float) (panel.xToPix(x) - metrics.stringWidth(text) / 2.0), (float) baseline);
  }
}
