// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** Draws its elements, in the order added, over the world minimumX..maximumX by minimumY..maximumY. */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** Whether one unit has the same length on both axes. */
  public boolean square = false;
  private final List<Drawable> drawables = new ArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public double getXPixPerUnit() { return square ? Math.min(xScale(), yScale()) : xScale(); }
  public double getYPixPerUnit() { return square ? Math.min(xScale(), yScale()) : yScale(); }
  private double xScale() { return getWidth() / (maximumX - minimumX); }
  private double yScale() { return getHeight() / (maximumY - minimumY); }

  public double xToPix(double x) { return (getWidth() - getXPixPerUnit() * (maximumX - minimumX)) / 2 + (x - minimumX) * getXPixPerUnit(); }
  public double yToPix(double y) { return (getHeight() - getYPixPerUnit() * (maximumY - minimumY)) / 2 + (maximumY - y) * getYPixPerUnit(); }
  public double pixToX(double px) { return minimumX + (px - xToPix(minimumX)) / getXPixPerUnit(); }
  public double pixToY(double py) { return maximumY - (py - yToPix(maximumY)) / getYPixPerUnit(); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
