// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations: its state and its rates. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
