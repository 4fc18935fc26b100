// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider over the doubles from minimum to maximum. Values set through its methods fire nothing. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value = 0;
  private boolean placing = false;

  public JSliderDouble() { super(0, STEPS, 0); }

  public double getDoubleValue() { return value; }
  public void setDoubleValue(double value) { this.value = value; place(); }
  public void setDoubleMinimum(double minimum) { this.minimum = minimum; place(); }
  public void setDoubleMaximum(double maximum) { this.maximum = maximum; place(); }

  private int position() { return (int) Math.round((value - minimum) / (maximum - minimum) * STEPS); }

  private void place() {
    placing = true;
    setValue(position());
    placing = false;
  }

  /** A move of the knob sets the value; a value the knob already shows keeps its decimals. */
  @Override
  protected void fireStateChanged() {
    if (placing) return;
    if (getValue() != position()) value = minimum + (maximum - minimum) * getValue() / STEPS;
    super.fireStateChanged();
  }
}
