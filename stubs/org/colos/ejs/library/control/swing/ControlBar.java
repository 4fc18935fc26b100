// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/** A bar showing a variable between minimum and maximum, with format painted on it. */
public class ControlBar extends ControlElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);
  private double minimum = 0, maximum = 1, value = 0;
  private String format = null;

  public ControlBar() { bar.setStringPainted(true); }

  public Object getObject() { return bar; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "format": format = String.valueOf(value); break;
      default:
        super.set(property, value);
        return;
    }
    bar.setValue((int) Math.round((this.value - minimum) / (maximum - minimum) * STEPS));
    bar.setString(format == null ? null : format(format, this.value));
  }
}
