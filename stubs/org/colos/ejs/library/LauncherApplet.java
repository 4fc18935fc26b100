// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.OSPRuntime;

/** The base of a model's applet: the model's view shows inside it. */
@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  public void init() { OSPRuntime.appletMode = true; }

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the content of the view's named window into the applet; in an applet that window never shows. */
  public void captureWindow(Model model, String name) {
    Component window = model._getView().getComponent(name);
    if (window instanceof RootPaneContainer) setContentPane(((RootPaneContainer) window).getContentPane());
    else getContentPane().add(window);
  }

  public abstract void _reset();
  public abstract void _initialize();
}
