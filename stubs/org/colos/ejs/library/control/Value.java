// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control;

/** A value of the control's variable table. */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
