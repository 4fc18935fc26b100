// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An element of a view, around its visual object. A property's value is "%name%" or a name the
 * table holds (bound to that variable), "%target.method()%" (the method's result on each update)
 * or a constant: a number, true/false, a quoted string, a colour, a word or a size.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "dragaction", "dragAction",
      "releaseAction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control = null;
  protected String name = null;
  /** The BorderLayout place in the parent. */
  protected String position = null;
  /** Property -> the variable, or the method, it is bound to. */
  private final Map<String, String> links = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The visual object. */
  public abstract Object getObject();

  /** Shows the value of a property. */
  protected void set(String property, Object value) {
    if ("position".equals(property)) position = String.valueOf(value);
  }

  /** Puts a child element's visual into this one's. */
  protected void addChild(ControlElement child) {
    String place = child.position == null ? null : child.position.substring(0, 1).toUpperCase() + child.position.substring(1);
    container().add((java.awt.Component) child.getObject(), place);
  }
  protected Container container() { return (Container) getObject(); }

  /** Called when the control has taken the element under its name. */
  protected void added(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public ControlElement setProperty(String property, String value) {
    links.remove(property);
    boolean percent = value != null && value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if ("parent".equals(property)) control.getElement(value).addChild(this);
    else if (percent) links.put(property, value.substring(1, value.length() - 1));
    else if (value != null && control.hasValue(value)) links.put(property, value);
    else set(property, constant(value));
    return this;
  }

  /** Shows the values of the variables and methods the element is bound to. */
  public void update() {
    links.forEach((property, link) -> set(property, link.endsWith(")") ? control.invoke(link) : control.getValue(link).getObject()));
    updated();
  }
  /** After each update. */
  protected void updated() { }
  public void reset() { }
  /** Drops what the element gathered. */
  public void initialize() { }

  /** The user changed the property: its variable, unless it is bound to a method, takes the value. */
  protected void write(String property, Object value) {
    String link = links.get(property);
    if (link != null && !link.endsWith(")")) control.userChange(link, value);
  }

  /** The user acted on the element: the action of that name, then the second action. */
  protected void act(String action) { control.userAction(actions.get(action), actions.get("_ejs_SecondAction_")); }

  private static Object constant(String value) {
    if (value == null || "null".equals(value)) return null;
    if ("true".equals(value) || "false".equals(value)) return Boolean.valueOf(value);
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    try { return Double.valueOf(value); }
    catch (NumberFormatException exc) { return value; }
  }

  protected static double toDouble(Object value) { return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value)); }
  protected static boolean toBoolean(Object value) { return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value)); }

  /** A java.awt.Color name in any case, or "r,g,b[,a]"; null is none. */
  protected static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString();
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] rgba = {0, 0, 0, 255};
      for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    for (Field field : Color.class.getFields()) {
      try { if (field.getName().equalsIgnoreCase(text)) return (Color) field.get(null); }
      catch (IllegalAccessException exc) { break; }
    }
    return null;
  }

  /** A size "w,h". */
  protected static Dimension toSize(Object value) {
    String[] parts = String.valueOf(value).split(",");
    return new Dimension((int) Double.parseDouble(parts[0].trim()), (int) Double.parseDouble(parts[1].trim()));
  }

  /** The value with a format such as "v1=v/n1=0.00": the text before the number pattern is kept as it is. */
  protected static String format(String pattern, double value) {
    int start = pattern.length();
    while (start > 0 && "0#.,".indexOf(pattern.charAt(start - 1)) >= 0) start--;
    return pattern.substring(0, start) + new DecimalFormat(pattern.substring(start)).format(value);
  }
}
