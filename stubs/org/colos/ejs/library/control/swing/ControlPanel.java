// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** A panel: layout border, HBOX, VBOX or GRID:rows,cols,hgap,vgap; borderType LOWERED_ETCHED. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(layout(String.valueOf(value), panel));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    else super.set(property, value);
  }

  static LayoutManager layout(String layout, Container container) {
    if ("HBOX".equals(layout)) return new BoxLayout(container, BoxLayout.X_AXIS);
    if ("VBOX".equals(layout)) return new BoxLayout(container, BoxLayout.Y_AXIS);
    if (layout.startsWith("GRID:")) {
      String[] n = layout.substring(5).split(",");
      return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
    }
    // Any other layout, flow layouts included, falls back to BorderLayout in this stub, unlike
    // EJS, which also builds flow layouts.
    return new BorderLayout();
  }
}
