// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button: text, image, enabled; a click runs its action. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> clicked()); }

  public Object getObject() { return button; }

  protected void clicked() { act("action"); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": button.setText(String.valueOf(value)); break;
      case "image": button.setIcon(icon(value)); break;
      case "enabled": button.setEnabled(toBoolean(value)); break;
      default: super.set(property, value);
    }
  }

  /** The image of that resource name. */
  protected static ImageIcon icon(Object path) {
    URL url = ResourceLoader.getURL(String.valueOf(path));
    return url == null ? null : new ImageIcon(url);
  }
}
