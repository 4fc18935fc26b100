// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A drawing panel. Pressing on a shape whose position is enabled drags it; pressing or dragging
 * elsewhere writes the mouse's x and y and runs dragaction; a right-click opens the popup menu.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlElement2D> children = new ArrayList<>();
  private ControlShape2D dragged = null;

  public ControlDrawingPanel() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) {
          JPopupMenu menu = control.getPopupMenu();
          if (menu != null) menu.show(panel, e.getX(), e.getY());
          return;
        }
        for (int i = children.size() - 1; dragged == null && i >= 0; i--) {
          if (children.get(i) instanceof ControlShape2D && ((ControlShape2D) children.get(i)).grabs(panel, e.getX(), e.getY())) dragged = (ControlShape2D) children.get(i);
        }
        mouseDragged(e);
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e)) return;
        double x = panel.pixToX(e.getX()), y = panel.pixToY(e.getY());
        if (dragged != null) dragged.drag(x, y);
        else {
          write("x", x);
          write("y", y);
          act("dragaction");
        }
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        if (dragged != null) dragged.release();
        dragged = null;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) {
    children.add((ControlElement2D) child);
    panel.addDrawable((Drawable) child.getObject());
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      // This stub handles only the scale bounds and square; EJS drawing panels also take
      // properties such as autoscaleX and autoscaleY, which reach the base class here.
      default: super.set(property, value);
    }
  }

  @Override
  protected void updated() { panel.repaint(); }
}
