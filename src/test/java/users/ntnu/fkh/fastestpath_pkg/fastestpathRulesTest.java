/*
 * Calls _constraints1 directly on the event thread with hand-set positions and velocities and
 * checks its two rules. A particle that crosses the axis is put back on it, turned, and then
 * catches up the lost time once. The particle that passed the bottom line earliest ends the run
 * and fixes the construction.
 */
package users.ntnu.fkh.fastestpath_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.fastestpath_pkg.Gui.*;

import org.junit.After;
import org.junit.Test;

/** The rules of _constraints1 that the run rests on. */
public class fastestpathRulesTest {
  @After
  public void closeWindows() { closeAll(); }

  @Test
  public void aParticleTurnsAtTheAxisAndCatchesUpOnce() {
    fastestpath model = start();
    edt(() -> {
      model.x[0] = 0;
      model.y[0] = -0.4;
      model.vx[0] = 4;
      model.vy[0] = -8;
      // From y = -0.4 at vy = -8 the particle crossed the axis 0.4 / 8 = 0.05 s ago, at x = 0 - 4
      // * 0.05 = -0.2; it leaves at speed 10 along the offset (25.2, -25) from there to (25, -25).
      model._constraints1();
    });
    assertTrue(model.status[0] == 1 && model.y[0] == 0);
    assertEquals(0.05, model.ddt[0], 1e-12);
    assertEquals(-0.2, model.x[0], 1e-12);
    assertEquals(10, Math.hypot(model.vx[0], model.vy[0]), 1e-12);
    assertEquals(25.2 / -25, model.vx[0] / model.vy[0], 1e-12);
    double vx = model.vx[0], vy = model.vy[0];
    edt(model::_constraints1);
    assertEquals(2, model.status[0]);
    assertEquals(-0.2 + vx * 0.05, model.x[0], 1e-12);
    assertEquals(vy * 0.05, model.y[0], 1e-12);
    // A third call leaves y where it was, so the catch-up happens only once.
    edt(model::_constraints1);
    assertEquals(vy * 0.05, model.y[0], 1e-12);
  }

  @Test
  public void theParticleThatPassedTheBottomFirstEndsTheRun() {
    fastestpath model = start();
    edt(() -> {
      for (int i = 0; i < 30; i++) model.status[i] = 2;
      model.y[3] = -25.2;
      model.vx[3] = 4;
      model.vy[3] = -8;
      model.y[7] = -25.6;
      model.vx[7] = 2;
      model.vy[7] = -8;
      // Particle 7 is 0.6 / 8 = 0.075 s past y = -25 and particle 3 only 0.2 / 8 = 0.025 s, so 7
      // wins. Tracing its slope 2 / 8 back over 25 from x2 = 25 gives 25 - 6.25 = 18.75.
      model._constraints1();
    });
    assertTrue(model.done && model.id == 7 && model._isPaused());
    assertEquals(25 - 2 * 25 / 8.0, model.pxs[1], 1e-12);
    assertTrue(model.px[1] == model.pxs[1] && model.D == 25);
    edt(() -> {
      model._reset();
      model.x2 = -30;
      model.status[5] = 2;
      model.y[5] = -25.5;
      model.vx[5] = -2;
      model.vy[5] = -8;
      model._constraints1();
    });
    assertEquals(-30 + 2 * 25 / 8.0, model.pxs[1], 1e-12);
  }
}
