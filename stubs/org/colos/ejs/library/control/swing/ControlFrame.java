// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.OSPRuntime;

/**
 * A window of the view, or a panel when the view is built under its name for a host. Closing the
 * window runs onExit and then, with exit set and outside an applet, ends the program.
 */
public class ControlFrame extends ControlElement {
  private Container window = null;
  private boolean visible = true, waitForReset = false, wasReset = false, exit = false;

  public Object getObject() { return window; }

  @Override
  protected Container container() { return window instanceof JFrame ? ((JFrame) window).getContentPane() : window; }

  @Override
  protected void added(EjsControl control, String name) {
    super.added(control, name);
    if (control.isEmbedded(name)) {
      window = new JPanel(new BorderLayout());
      return;
    }
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        act("onExit");
        if (exit && !OSPRuntime.appletMode) System.exit(0);
        frame.dispose();
      }
    });
    window = frame;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": if (window instanceof JFrame) ((JFrame) window).setTitle(String.valueOf(value)); break;
      case "layout": container().setLayout(ControlPanel.layout(String.valueOf(value), container())); break;
      case "size":
        if (window instanceof JFrame) window.setSize(toSize(value));
        else window.setPreferredSize(toSize(value));
        break;
      case "background": container().setBackground(toColor(value)); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      case "visible":
        visible = toBoolean(value);
        show();
        break;
      default: super.set(property, value);
    }
  }

  /** A window waiting for reset shows once reset; in an applet the view's windows never show. */
  @Override
  public void reset() {
    wasReset = true;
    show();
  }

  private void show() {
    if (!(window instanceof JFrame)) window.setVisible(visible);
    else if (!visible) window.setVisible(false);
    else if ((wasReset || !waitForReset) && !OSPRuntime.appletMode && !window.isVisible()) {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      if (screen >= 0 && screen < screens.length) window.setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
      window.setVisible(true);
    }
  }
}
