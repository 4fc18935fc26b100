// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.drawing2d;

import java.awt.Rectangle;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

/** A shape; the user drags it when its position is enabled. */
public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }

  /** Whether a press at pixel (x, y) of the panel takes the shape. */
  public boolean grabs(DrawingPanel2D panel, int x, int y) {
    ElementShape shape = (ElementShape) getObject();
    Rectangle area = shape.bounds(panel).getBounds();
    area.grow(3, 3);
    return shape.enabledPosition && shape.visible && area.contains(x, y);
  }

  /** The shape's x and y variables follow the mouse, but for one bound to a method. */
  public void drag(double x, double y) {
    write("x", x);
    write("y", y);
    act("dragAction");
  }

  public void release() { act("releaseAction"); }
}
