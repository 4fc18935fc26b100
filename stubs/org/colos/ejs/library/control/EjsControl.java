// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A view's elements and its table of variables. Elements show the variables they are bound to on
 * update(); a change the user makes on an element goes back through the table to the model.
 */
public class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String embeddedWindow;
  private final Map<String, Value> table = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true, menuEntries = false;
  private URL userCodebase = null;

  /** With a name, the window of that name is built as a panel, for a host to embed. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    embeddedWindow = name;
  }

  /** Frames open on screen n, when it exists. */
  public static void setDefaultScreen(int n) { defaultScreen = n; }
  public static int getDefaultScreen() { return defaultScreen; }
  public boolean isEmbedded(String windowName) { return windowName.equals(embeddedWindow); }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  // The variable table

  public void setValue(String name, Object value) { table.put(name, new Value(value)); }
  public Value getValue(String name) { return table.get(name); }
  public boolean hasValue(String name) { return table.containsKey(name); }
  public double getDouble(String name) { return ((Number) table.get(name).getObject()).doubleValue(); }
  public int getInt(String name) { return ((Number) table.get(name).getObject()).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) table.get(name).getObject(); }
  public String getString(String name) { return String.valueOf(table.get(name).getObject()); }

  // What a generated view overrides

  public void propagateValues() { }
  public void read(String name) { }
  public void blockVariable(String name) { }

  // Elements

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.added(this, name);
    return element;
  }
  public ControlElement getElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return (Component) elements.get(name).getObject(); }

  /** The model's values go to the table, then to the elements bound to them. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }
  public void reset() { for (ControlElement element : elements.values()) element.reset(); }
  public void initialize() { for (ControlElement element : elements.values()) element.initialize(); }

  // The way back to the model

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void addListener(String variable, String method) { listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(method); }
  public void apply(String variable) { read(variable); }
  public void updateAfterModelAction() { simulation.updateAfterModelAction(); }

  /** The user changed a variable on an element. */
  void userChange(String variable, Object value) {
    setValue(variable, value);
    if (!updateSimulation) return;
    blockVariable(variable);
    for (String method : listeners.getOrDefault(variable, List.of())) invoke(method);
  }

  /** The user acted on an element: its action, then its second action. */
  void userAction(String action, String secondAction) {
    if (!updateSimulation) return;
    if (action != null) invoke(action);
    if (secondAction != null) invoke(secondAction);
  }

  /** Calls "target.method()" or "method()" (on this control), with no argument or one quoted string. */
  public Object invoke(String method) {
    int open = method.indexOf('('), dot = method.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(method.substring(0, dot));
    String argument = method.substring(open + 1, method.lastIndexOf(')')).trim();
    boolean none = argument.isEmpty();
    try {
      Method call = target.getClass().getMethod(method.substring(dot + 1, open), none ? new Class<?>[0] : new Class<?>[] {String.class});
      call.setAccessible(true);
      return none ? call.invoke(target) : call.invoke(target, argument.substring(1, argument.length() - 1));
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(method, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(method, exc);
    }
  }

  // The description pages

  /** A right-click on a drawing panel opens a menu of the description pages. */
  public void addElementsMenuEntries() { menuEntries = true; }

  /** The menu of the description pages, or null when there is none. */
  public JPopupMenu getPopupMenu() {
    if (!menuEntries) return null;
    JPopupMenu menu = new JPopupMenu();
    for (Simulation.DescriptionPage page : simulation.getDescriptionPages()) {
      JMenuItem item = menu.add(page.title());
      item.addActionListener(e -> showPage(page));
    }
    return menu;
  }

  private void showPage(Simulation.DescriptionPage page) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try { pane.setPage(ResourceLoader.getURL(page.path())); }
    catch (IOException exc) { pane.setText(page.path() + ": " + exc.getMessage()); }
    JFrame window = new JFrame(page.title());
    window.add(new JScrollPane(pane));
    window.setSize(page.width(), page.height());
    window.setVisible(true);
  }
}
