// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.numerics;

/** An ODE of a generated model, with the solver that steps it. */
public interface EJSODE extends ODE {
  void initializeSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
}
