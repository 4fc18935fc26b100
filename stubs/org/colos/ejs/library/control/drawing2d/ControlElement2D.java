// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;
import java.lang.reflect.Field;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;

/** An element of a drawing panel: each property sets the drawable's public field of that name. */
public class ControlElement2D extends ControlElement {
  private final Drawable drawable;

  protected ControlElement2D(Drawable drawable) { this.drawable = drawable; }

  public Object getObject() { return drawable; }

  @Override
  protected void set(String property, Object value) {
    try {
      Field field = drawable.getClass().getField(property);
      Class<?> type = field.getType();
      if (type == double.class) field.setDouble(drawable, toDouble(value));
      else if (type == int.class) field.setInt(drawable, (int) toDouble(value));
      else if (type == boolean.class) field.setBoolean(drawable, toBoolean(value));
      else if (type == Color.class) field.set(drawable, toColor(value));
      else field.set(drawable, type == String.class ? String.valueOf(value) : value);
    } catch (NoSuchFieldException exc) {
      super.set(property, value);
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
  }
}
