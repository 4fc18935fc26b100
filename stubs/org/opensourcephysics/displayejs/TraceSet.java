// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** elementnumber traces: while active, each update adds (x[i], y[i]) to trace i. */
public class TraceSet implements Drawable {
  public int elementnumber = 0, maxpoints = 100;
  public double[] x = new double[0], y = new double[0];
  /** norepeat skips a point equal to the last; a point added while connected is joined to the one before. */
  public boolean active = true, norepeat = false, connected = true;
  public Color color = Color.BLACK;
  /** Per trace, its points as {x, y, 1 when joined to the one before}. */
  private final List<List<double[]>> traces = new ArrayList<>();

  /** Adds the current points, while active; each trace keeps at most maxpoints. */
  public void addPoints() {
    if (!active) return;
    while (traces.size() < elementnumber) traces.add(new ArrayList<>());
    for (int i = 0; i < elementnumber && i < x.length && i < y.length; i++) {
      List<double[]> trace = traces.get(i);
      double[] last = trace.isEmpty() ? null : trace.get(trace.size() - 1);
      if (norepeat && last != null && last[0] == x[i] && last[1] == y[i]) continue;
      trace.add(new double[] {x[i], y[i], connected ? 1 : 0});
      if (trace.size() > maxpoints) trace.remove(0);
    }
  }

  public void clear() { traces.clear(); }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    for (List<double[]> trace : traces) {
      for (int j = 0; j < trace.size(); j++) {
        double[] point = trace.get(j), from = (point[2] == 1 && j > 0) ? trace.get(j - 1) : point;
        g.draw(new Line2D.Double(panel.xToPix(from[0]), panel.yToPix(from[1]), panel.xToPix(point[0]), panel.yToPix(point[1])));
      }
    }
  }
}
