// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/** An ellipse or rectangle of size sizeX by sizeY at (x, y). */
public class ElementShape implements Drawable {
  public double x = 0, y = 0, sizeX = 1, sizeY = 1;
  /** ELLIPSE or RECTANGLE. */
  public String style = "ELLIPSE";
  /** CENTERED at (x, y); SOUTH: (x, y) is the middle of the bottom edge; NORTH: of the top edge. */
  public String elementposition = "CENTERED";
  public Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  /** Whether the sizes are in pixels rather than world units. */
  public boolean pixelSize = false;
  /** Whether the user may drag the shape. */
  public boolean enabledPosition = false;
  public boolean visible = true;

  /** The shape's place on the panel, in pixels. */
  public Rectangle2D bounds(DrawingPanel2D panel) {
    double width = Math.abs(pixelSize ? sizeX : sizeX * panel.getXPixPerUnit());
    double height = Math.abs(pixelSize ? sizeY : sizeY * panel.getYPixPerUnit());
    double centerY = panel.yToPix(y);
    if ("SOUTH".equals(elementposition)) centerY -= height / 2;
    else if ("NORTH".equals(elementposition)) centerY += height / 2;
    return new Rectangle2D.Double(panel.xToPix(x) - width / 2, centerY - height / 2, width, height);
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    Rectangle2D bounds = bounds(panel);
    Shape shape = "RECTANGLE".equals(style) ? bounds
        : new Ellipse2D.Double(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      g.draw(shape);
    }
  }
}
