// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider over a double variable, its value shown in a titled border with format. Every change
 * writes the variable; dragaction runs while the knob moves, action when a change ends.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private String format = "0.00";

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(e -> {
      showValue();
      write("variable", slider.getDoubleValue());
      act(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "format": format = String.valueOf(value); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(value) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      case "size":
        Dimension size = toSize(value), own = slider.getPreferredSize();
        slider.setPreferredSize(new Dimension(size.width == 0 ? own.width : size.width, size.height == 0 ? own.height : size.height));
        break;
      default:
        super.set(property, value);
        return;
    }
    showValue();
  }

  private void showValue() {
    border.setTitle(format(format, slider.getDoubleValue()));
    slider.repaint();
  }
}
