// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/** An arrow from (x, y) by (sizeX, sizeY). */
public class ElementArrow implements Drawable {
  public double x = 0, y = 0, sizeX = 1, sizeY = 1;
  public Color lineColor = Color.BLACK, fillColor = Color.BLACK;
  public boolean visible = true;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double fromX = panel.xToPix(x), fromY = panel.yToPix(y), toX = panel.xToPix(x + sizeX), toY = panel.yToPix(y + sizeY);
    double angle = Math.atan2(toY - fromY, toX - fromX);
    Path2D head = new Path2D.Double();
    head.moveTo(toX, toY);
    head.lineTo(toX - 8 * Math.cos(angle - 0.4), toY - 8 * Math.sin(angle - 0.4));
    head.lineTo(toX - 8 * Math.cos(angle + 0.4), toY - 8 * Math.sin(angle + 0.4));
    head.closePath();
    g.setColor(lineColor);
    g.draw(new Line2D.Double(fromX, fromY, toX, toY));
    g.setColor(fillColor);
    g.fill(head);
  }
}
