// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.numerics;

/** A solver that advances the state of its ODE in place, one internal step at a time. */
public interface ODESolverInterpolator {
  ODE getODE();
  double getInternalStepSize();
  void setInternalStepSize(double stepSize);
  /** Advances the state by the internal step size and returns it. */
  double internalStep();
}
