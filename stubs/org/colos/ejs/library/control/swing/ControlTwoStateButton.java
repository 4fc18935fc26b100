// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

/**
 * A button showing imageOn while its boolean variable is true and imageOff while false. A click
 * runs actionOn or actionOff and writes nothing: the state comes back through update.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;
  private Icon imageOn = null, imageOff = null;

  @Override
  protected void clicked() { act(state ? "actionOn" : "actionOff"); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "imageOn": imageOn = icon(value); break;
      case "imageOff": imageOff = icon(value); break;
      default:
        super.set(property, value);
        return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
