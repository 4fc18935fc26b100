package users.ntnu.fkh.fastestpath_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Starts the program as its user does, and acts on its window as a user would. */
final class Gui {
  /**
   * Every model start() makes is kept here so closeAll can pause it after the test.
   */
  private static final List<fastestpath> models = new ArrayList<>();

  /** The program as main starts it. */
  static fastestpath start() {
    fastestpath model = new fastestpath(new String[0]);
    models.add(model);
    return model;
  }

  /** Pauses the started models and closes every window. */
  static void closeAll() {
    // Models without a simulation are skipped, since _pause goes through the simulation.
    for (fastestpath model : models) if (model._simulation != null) edt(model::_pause);
    models.clear();
    // Disposes the windows left over from the test, dialogs and popups included, so findShowing in
    // the next test only meets its own.
    for (Window window : Window.getWindows()) edt(window::dispose);
  }

  interface Action { void run() throws Exception; }

  /** Runs on the event thread, where every user action runs. */
  static void edt(Action action) { fromEdt(() -> { action.run(); return null; }); }

  /**
   * Runs the call on the event thread and returns its result, null included; the list holds it
   * because the lambda cannot assign a local. A failure is rethrown as an AssertionError whose
   * cause chain leads to the call's own exception. Never call this from the event thread:
   * invokeAndWait throws an Error there.
   */
  static <T> T fromEdt(Callable<T> call) {
    List<T> result = new ArrayList<>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try { result.add(call.call()); }
        catch (Exception exc) { throw new IllegalStateException(exc); }
      });
    } catch (Exception exc) {
      throw new AssertionError(exc.getCause() != null ? exc.getCause() : exc);
    }
    return result.get(0);
  }

  /**
   * Polls every 20 ms and fails after 15 s.
   */
  static void waitFor(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    // The condition is read on the event thread, which is where the model's state changes.
    while (!fromEdt(condition::getAsBoolean)) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
      try { Thread.sleep(20); } catch (InterruptedException exc) { throw new AssertionError(exc); }
    }
  }

  /** Presses the left button at world point (x, y) of the drawing and drags to (toX, toY); releases there when asked. */
  static void drag(DrawingPanel2D panel, double x, double y, double toX, double toY, boolean release) {
    edt(() -> {
      // World coordinates become pixels of the panel at its present scale.
      mouse(panel, MouseEvent.MOUSE_PRESSED, panel.xToPix(x), panel.yToPix(y), MouseEvent.BUTTON1);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, panel.xToPix(toX), panel.yToPix(toY), MouseEvent.BUTTON1);
      if (release) mouse(panel, MouseEvent.MOUSE_RELEASED, panel.xToPix(toX), panel.yToPix(toY), MouseEvent.BUTTON1);
    });
  }

  static void mouse(Component component, int id, double x, double y, int button) {
    // Every button other than BUTTON1 gets the BUTTON3 mask.
    int mask = button == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
    // A release carries no down mask, since the button is up by then. dispatchEvent delivers the
    // event directly, so the listeners have run when this returns.
    component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_RELEASED ? 0 : mask,
        (int) Math.round(x), (int) Math.round(y), 1, false, button));
  }

  /** The components of a type under a container, in order. */
  static <T> List<T> findAll(Component root, Class<T> type) {
    List<T> found = new ArrayList<>();
    // Depth first, with the root itself ahead of its children.
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof Container) for (Component child : ((Container) root).getComponents()) found.addAll(findAll(child, type));
    return found;
  }

  /** A showing component of a type, in any window, or null. */
  static <T> T findShowing(Class<T> type) {
    for (Window window : Window.getWindows()) {
      for (T found : findAll(window, type)) if (((Component) found).isShowing()) return found;
    }
    return null;
  }

  /** The drawing as it paints now. */
  static BufferedImage render(DrawingPanel2D panel) {
    // The panel must already be laid out: a zero width or height makes BufferedImage throw.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> panel.paint(image.getGraphics()));
    return image;
  }

  /** The pixels of the light gray of the traces, give or take antialiasing. */
  static int grayPixels(BufferedImage image) {
    int count = 0;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        int rgb = image.getRGB(x, y), r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
        // The channels must lie within 10 of each other, with red strictly between 150 and 235.
        // This leaves out white and black: (200,200,200) counts, (240,240,240) does not.
        if (Math.abs(r - g) < 10 && Math.abs(g - b) < 10 && r > 150 && r < 235) count++;
      }
    }
    return count;
  }

  static boolean samePixels(BufferedImage a, BufferedImage b) {
    // Only a's area is compared, so b must be at least as large.
    for (int x = 0; x < a.getWidth(); x++) for (int y = 0; y < a.getHeight(); y++) if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
    return true;
  }
}
