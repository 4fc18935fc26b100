// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** The explicit Euler method: state += rate * h. */
public class Euler implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] rate = new double[0];

  public Euler(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }
  public double getInternalStepSize() { return stepSize; }
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  public double internalStep() {
    double[] state = ode.getState();
    if (rate.length != state.length) rate = new double[state.length];
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
    return stepSize;
  }
}
