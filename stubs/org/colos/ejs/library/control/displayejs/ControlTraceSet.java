// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.TraceSet;

/** A set of traces: each update adds the current points; initialize drops them. */
public class ControlTraceSet extends ControlElement2D {
  public ControlTraceSet() { super(new TraceSet()); }

  @Override
  protected void updated() { ((TraceSet) getObject()).addPoints(); }

  @Override
  public void initialize() { ((TraceSet) getObject()).clear(); }
}
