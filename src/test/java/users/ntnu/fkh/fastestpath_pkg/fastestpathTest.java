/*
 * Drives the model and its view through Gui's helpers as a user would: each test starts the
 * program with start(), clicks buttons, moves sliders, sends mouse and window events on the event
 * thread, and then checks the model's fields and the painted pixels. Tests that change global
 * state, such as the security manager, System.out and System.err, the look and feel or the applet
 * mode, put it back in a finally block. closeWindows runs after every test, so each test begins
 * with no model running and no window open.
 */
package users.ntnu.fkh.fastestpath_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.fastestpath_pkg.Gui.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.rk.Euler;

/** One test for each job of the program, run as its user runs it. */
public class fastestpathTest {
  /**
   * closeAll pauses every model that start() made before disposing the windows, so a Swing timer
   * left running by one test cannot step a model during the next.
   */
  @After
  public void closeWindows() { closeAll(); }

  @Test
  public void startShowsThePausedView() {
    fastestpath model = start();
    fastestpathView view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(689, 407), frame.getSize());
    assertTrue(frame.isShowing() && model._isPaused());
    assertEquals(new Color(0, 255, 0, 128), view.shapeU.fillColor);
    assertEquals(new Color(255, 255, 0, 128), view.shapeD.fillColor);
    assertEquals(30, view.shapeSet.numberOfElements);
    // All 30 particles start at the upper point (-12.5, 25). The bars read 20 / 1 and 20 / 2 with
    // v = 20; ControlElement.format keeps the text before the 0.00 pattern.
    for (int i = 0; i < 30; i++) assertTrue(view.shapeSet.x[i] == -12.5 && view.shapeSet.y[i] == 25);
    assertTrue(view.shape2.x == 25 && view.shape2.y == -25 && view.shapexa.x == -25 && view.shapexa2.x == 25);
    assertEquals("v1=v/n1=20.00", view.barv1.getString());
    assertEquals("v2=v/n2=10.00", view.barv2.getString());
    assertEquals("v=20.00", ((TitledBorder) view.sliderv.getBorder()).getTitle());
    assertTrue(SwingUtilities.isDescendingFrom(view.slidern2, view.panel4) && SwingUtilities.isDescendingFrom(view.playPauseButton, view.buttonsPanel));
    assertTrue(view.buttoninit.isEnabled());
  }

  @Test
  public void playRunsToTheFastestPath() {
    fastestpath model = start();
    fastestpathView view = model._view;
    // grayPixels counts near-gray pixels with red between 150 and 235, the colour of the traces,
    // so this count is the baseline before any trace is drawn.
    int before = grayPixels(render(view.drawingPanel));
    edt(view.playPauseButton::doClick);
    assertTrue(fromEdt(model::_isPlaying));
    // waitFor polls this on the event thread every 20 ms for up to 15 s; the model pauses itself
    // once a particle ends the run.
    waitFor("the end of the run", () -> model.done && model._isPaused());
    assertEquals(14.66, model.pxs[1], 0.01);
    // The ratio of the two horizontal legs of the construction must equal sin(c1) / sin(c2)
    // exactly and lie within 5 % of v1 / v2 = 2, the refraction law for the fastest path.
    double ratio = (model.px[1] - model.px[0]) / (model.px[3] - model.px[2]);
    assertEquals(Math.sin(model.c1) / Math.sin(model.c2), ratio, 1e-9);
    assertEquals(model.v1 / model.v2, ratio, 0.05 * model.v1 / model.v2);
    assertTrue(view.shapexc.visible && view.line2.visible && view.textd1.visible && view.textd12.visible);
    assertTrue(grayPixels(render(view.drawingPanel)) > before + 1000);
  }

  @Test
  public void pauseStopsAndInitStartsAgain() throws Exception {
    fastestpath model = start();
    fastestpathView view = model._view;
    BufferedImage fresh = render(view.drawingPanel);
    edt(view.playPauseButton::doClick);
    // Waiting for t > 0.5 makes sure the timer is really stepping before the pause is tested.
    waitFor("a few steps", () -> model.t > 0.5);
    assertFalse(fromEdt(view.buttoninit::isEnabled));
    edt(view.playPauseButton::doClick);
    // The copy is taken on the event thread, so no tick can change x halfway through; after 200 ms
    // with no change, the pause has stopped the stepping.
    double[] x = fromEdt(model.x::clone);
    Thread.sleep(200);
    assertArrayEquals(x, model.x, 0);
    assertTrue(fromEdt(view.buttoninit::isEnabled));
    // Init sends t back to 0 while the model stays paused, and the drawing then matches the fresh
    // one pixel for pixel.
    edt(view.buttoninit::doClick);
    assertEquals(0, model.t, 0);
    assertTrue(model._isPaused());
    assertTrue(samePixels(fresh, render(view.drawingPanel)));
  }

  @Test
  public void resetRestoresTheDefaults() {
    fastestpath model = start();
    fastestpathView view = model._view;
    BufferedImage fresh = render(view.drawingPanel);
    // Changing the values and pressing play in one event-thread action makes the run start from
    // the changed values.
    edt(() -> {
      model.v = 35;
      model.x1 = 10;
      model.xa = 0;
      view.playPauseButton.doClick();
    });
    waitFor("a few steps", () -> model.t > 0.3);
    // Reset brings v, x1 and xa back to 20, -12.5 and -25, moves the slider back to 20, and leaves
    // no trace in the drawing.
    edt(view.resetButton::doClick);
    assertTrue(model.v == 20 && model.x1 == -12.5 && model.xa == -25 && model.t == 0 && model._isPaused());
    assertEquals(20, view.sliderv.getDoubleValue(), 0);
    assertTrue(samePixels(fresh, render(view.drawingPanel)));
  }

  @Test
  public void slidersSetTheSpeeds() {
    fastestpath model = start();
    fastestpathView view = model._view;
    edt(() -> { model._step(); model._step(); });
    // With the slider still adjusting, a new v already restarts the run: t goes back to 0 and
    // particle 5 returns to x1. The slider value 600 gives v = 32.
    edt(() -> { view.sliderv.setValueIsAdjusting(true); view.sliderv.setValue(600); });
    assertEquals(32, model.v, 1e-9);
    assertTrue(model.t == 0 && model.x[5] == model.x1);
    assertEquals("v1=v/n1=32.00", view.barv1.getString());
    assertEquals("v=32.00", ((TitledBorder) view.sliderv.getBorder()).getTitle());
    // n1 = 2.5 turns v1 into 32 / 2.5 = 12.80.
    edt(() -> { model._step(); view.slidern1.setValueIsAdjusting(true); view.slidern1.setValue(1000); });
    assertTrue(model.n1 == 2.5 && model.t == 0);
    assertEquals("v1=v/n1=12.80", view.barv1.getString());
    // An n2 change during adjusting leaves t running; the run restarts only when adjusting ends.
    edt(() -> { model._step(); view.slidern2.setValueIsAdjusting(true); view.slidern2.setValue(0); });
    assertTrue(model.n2 == 1 && model.t > 0);
    assertEquals("v2=v/n2=32.00", view.barv2.getString());
    edt(() -> view.slidern2.setValueIsAdjusting(false));
    assertEquals(0, model.t, 0);
  }

  @Test
  public void draggedPointsRestartTheRunOnRelease() {
    fastestpath model = start();
    fastestpathView view = model._view;
    edt(() -> model._step());
    // The drag is not released, so the run keeps its time. The point follows the mouse only
    // sideways, with x1 within 0.2 of 0 because of pixel rounding, and y1 stays at 25.
    drag(view.drawingPanel, -12.5, 25, 0, 20, false);
    assertTrue(Math.abs(model.x1) < 0.2 && model.y1 == 25 && view.shape1.y == 25 && model.t > 0);
    // The release restarts the run, with every particle back at (x1, 25).
    edt(() -> mouse(view.drawingPanel, MouseEvent.MOUSE_RELEASED, 0, 0, MouseEvent.BUTTON1));
    assertTrue(model.t == 0 && model.x[0] == model.x1 && model.y[0] == 25);
    // The lower point likewise moves only along x, to about -10, with y2 held at -25.
    drag(view.drawingPanel, 25, -25, -10, -20, true);
    assertTrue(Math.abs(model.x2 + 10) < 0.2 && model.y2 == -25 && model.t == 0);
  }

  @Test
  public void markersStayApartAndRestartTheRun() {
    fastestpath model = start();
    fastestpathView view = model._view;
    edt(() -> model._step());
    // Marker xa cannot come closer than 5 to xb = 25, so a drag to 40 stops at 20. The 30
    // particles then spread over 29 gaps: dx = (25 - 20) / 29.
    drag(view.drawingPanel, -25, 0, 40, 0, true);
    assertTrue(model.xa == 20 && view.shapexa.x == 20 && model.t == 0);
    assertEquals(5.0 / 29, model.dx, 1e-12);
    // With xa now at 20, xb cannot move below 25 and stays there.
    drag(view.drawingPanel, 25, 0, -40, 0, true);
    assertEquals(25, model.xb, 0);
  }

  @Test
  public void draggingSizesTheConstructionOnceThePathShows() {
    fastestpath model = start();
    fastestpathView view = model._view;
    // Before the path is shown, a drag leaves D at its default of 25.
    drag(view.drawingPanel, 5, 8, 5, 8, true);
    assertEquals(25, model.D, 0);
    // Stepping by hand on the event thread reaches the end of the run without the timer.
    edt(() -> { while (!model.done) model._step(); });
    // Dropping the point at 6 right of the crossing and 8 above the axis gives D = 2 * hypot(6, 8)
    // = 20, within 0.5 for pixel rounding. The circle takes that size, and px[0] moves to D / 2 *
    // sin(c1) left of px[1].
    drag(view.drawingPanel, 5, 8, model.pxs[1] + 6, 8, true);
    assertEquals(2 * Math.hypot(model.mx - model.pxs[1], model.my), model.D, 1e-9);
    assertEquals(20, model.D, 0.5);
    assertEquals(model.D, view.shapexc.sizeX, 0);
    assertEquals(model.px[1] - model.D / 2 * Math.sin(model.c1), model.px[0], 1e-9);
  }

  @Test
  public void rightClickOpensTheIntroPage() {
    fastestpath model = start();
    // Gui.mouse gives BUTTON3 the right-button mask, and a right press anywhere in the drawing
    // opens the popup menu with the description pages.
    edt(() -> mouse(model._view.drawingPanel, MouseEvent.MOUSE_PRESSED, 100, 100, MouseEvent.BUTTON3));
    JPopupMenu menu = findShowing(JPopupMenu.class);
    JMenuItem item = (JMenuItem) menu.getComponent(0);
    assertEquals("Intro Page", item.getText());
    edt(item::doClick);
    JEditorPane page = findShowing(JEditorPane.class);
    Window window = SwingUtilities.getWindowAncestor(page);
    // The intro page opens in a window of 547 x 491, and waitFor keeps polling until its text
    // shows, since it may not be there at once.
    assertEquals(new Dimension(547, 491), window.getSize());
    waitFor("the page", () -> page.getText().contains("Snell"));
  }

  @Test
  public void closingTheWindowEndsTheModelAndTheProgram() {
    fastestpath model = start();
    JFrame frame = (JFrame) model._view.drawingFrame;
    edt(model._view.playPauseButton::doClick);
    int[] status = {-1};
    // This manager allows every permission but records the exit code and throws instead of
    // exiting, so System.exit from the closing handler cannot end the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkPermission(Permission permission) { }
      @Override public void checkExit(int code) {
        status[0] = code;
        throw new SecurityException("exit");
      }
    });
    // The SecurityException thrown inside the handler comes back out of edt as an AssertionError,
    // which is expected here; the manager is removed whatever happens.
    try { edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))); }
    catch (AssertionError expected) { }
    finally { System.setSecurityManager(null); }
    assertEquals(0, status[0]);
    // Closing the frame paused the model, freed its arrays, leaving x null, and asked for exit
    // status 0.
    assertTrue(model._isPaused() && model.x == null);
  }

  @Test
  public void theAppletShowsTheViewAndStopEndsTheModel() throws Exception {
    try {
      // The host builds the applet from its class name, sizes it 689 x 432 and shows it in its own
      // JFrame.
      host.AppletHost.main(new String[] {fastestpathApplet.class.getName(), "689", "432"});
      fastestpathApplet applet = findShowing(fastestpathApplet.class);
      fastestpath model = (fastestpath) applet._model;
      // In an applet the view's drawingFrame is a JPanel placed inside the applet, not a separate
      // frame.
      assertTrue(model._view.drawingFrame instanceof JPanel);
      assertTrue(fromEdt(model._view.drawingPanel::isShowing));
      assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
      edt(model._view.playPauseButton::doClick);
      waitFor("a few steps", () -> model.t > 0.2);
      Window host = SwingUtilities.getWindowAncestor(applet);
      // The host's closing handler calls stop and destroy on the applet, which pause the model and
      // free its arrays.
      edt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
      assertTrue(model._isPaused() && model.x == null);
    } finally { OSPRuntime.appletMode = false; }
  }

  @Test
  public void theModelPanePlaysInItsHost() {
    JFrame host = new JFrame("host");
    // getModelPane returns the view as a JPanel to embed in another program's window.
    JComponent pane = fastestpath.getModelPane(null, host);
    edt(() -> { host.add(pane); host.pack(); host.setVisible(true); });
    assertTrue(pane instanceof JPanel);
    List<JButton> buttons = findAll(pane, JButton.class);
    // Clicking the button at index 2 disables the one at index 1, and no JFrame other than the
    // host shows: the model opens no frame of its own.
    edt(buttons.get(2)::doClick);
    waitFor("play", () -> !buttons.get(1).isEnabled());
    for (Window window : Window.getWindows()) assertFalse(window.isShowing() && window != host && window instanceof JFrame);
  }

  @Test
  public void theLookAndFeelComesFromTheCommandLine() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    PrintStream err = System.err;
    ByteArrayOutputStream warnings = new ByteArrayOutputStream();
    try {
      // The nimbus option switches to Nimbus, whose sliders get Synth UIs, and
      // -_doNotDecorateWindows leaves JFrame decoration off.
      fastestpath.main(new String[] {"-_lookAndFeel", "nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(findShowing(org.colos.ejs.library.control.swing.JSliderDouble.class).getUI().getClass().getName().contains("Synth"));
      System.setErr(new PrintStream(warnings, true));
      // An unknown look and feel prints a warning naming it on System.err and keeps the current
      // one.
      fastestpath.main(new String[] {"-_lookAndFeel", "NoSuchLook"});
      assertTrue(warnings.toString().contains("NoSuchLook"));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      System.setErr(err);
      UIManager.setLookAndFeel(before);
    }
  }

  @Test
  public void theModelAnswersOtherCode() {
    fastestpath model = start();
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(printed, true));
      System.setErr(new PrintStream(printed, true));
      edt(() -> {
        // While its Evol Page is disabled, a step moves nothing: t stays 0 and x[0] stays at
        // -12.5.
        model._setPageEnabled("Evol Page", false);
        model._step();
        assertTrue(model.t == 0 && model.x[0] == -12.5);
        // Unknown page names print a message on System.out or System.err instead of throwing.
        model._setPageEnabled("No Page", true);
        model._setSolverClass("No Page", Euler.class);
        model._setPageEnabled("Evol Page", true);
        model._setSolverClass("Evol Page", Euler.class);
        // The two Euler steps advance t to 0.1, so each step is 0.05, and the particles move by
        // velocity * 0.1.
        model._step();
        model._step();
      });
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    assertTrue(printed.toString().contains("Page not found: No Page") && printed.toString().contains("no ODE with this name No Page"));
    assertEquals(0.1, model.t, 1e-12);
    assertEquals(-12.5 + 0.1 * model.vx[0], model.x[0], 1e-12);
    assertEquals(25 + 0.1 * model.vy[29], model.y[29], 1e-12);
    assertNotNull(model._getODE("Evol Page"));
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    assertTrue(model._getODE("No Page") == null && model._getEventSolver("No Page") == null);
    // dvalue rounds to two decimals with halves away from zero: -0.126 and -0.125 give -0.13,
    // 0.125 gives 0.13, and 2.004 gives 2.0.
    assertEquals(-0.13, model.dvalue(-0.126), 1e-12);
    assertEquals(0.13, model.dvalue(0.125), 1e-12);
    assertEquals(-0.13, model.dvalue(-0.125), 1e-12);
    assertEquals(2.0, model.dvalue(2.004), 1e-12);
  }

  @Test
  public void aFailedStepAsksWhetherToGoOn() {
    fastestpath model = start();
    edt(() -> {
      // A NaN velocity makes the step fail, and a question dialog appears. The answers No and then
      // Cancel pause the run; after play is pressed again, Yes lets it go on to the end, with no
      // dialog left showing.
      model.vx[0] = Double.NaN;
      model._view.playPauseButton.doClick();
    });
    answer("OptionPane.noButtonText");
    answer("OptionPane.cancelButtonText");
    waitFor("the pause", model::_isPaused);
    edt(model._view.playPauseButton::doClick);
    answer("OptionPane.yesButtonText");
    waitFor("the end of the run", () -> model.done && model._isPaused());
    assertNull(findShowing(JDialog.class));
  }

  /** Waits for the solver's question and answers it with the button of that text. */
  private static void answer(String buttonText) {
    // The button is matched by the look and feel's own label for that key, so the test works in
    // any locale; the final wait makes sure the dialog has closed before the test goes on.
    waitFor("the question", () -> findShowing(JDialog.class) != null);
    JDialog question = findShowing(JDialog.class);
    for (JButton button : findAll(question, JButton.class)) {
      if (button.getText().equals(UIManager.getString(buttonText))) edt(button::doClick);
    }
    waitFor("the answer", () -> !question.isShowing());
  }
}
