// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** What the simulation and the model call on a view. */
public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void update();
  void reset();
  void initialize();
  void read(String name);
  void blockVariable(String name);
}
