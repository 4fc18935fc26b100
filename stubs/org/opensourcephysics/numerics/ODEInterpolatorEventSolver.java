// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.numerics;

/**
 * Advances the state of its solver's ODE, in place, by a fixed step made of internal steps. The
 * models here have no events and a fixed step, so the event and tolerance settings are only kept.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1, internalStepSize = 0.1, absoluteTolerance, relativeTolerance;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = false, bestInterpolation, estimateFirstStep;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public void initialize(double stepSize) { this.stepSize = internalStepSize = stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  public void setTolerances(double absolute, double relative) { absoluteTolerance = absolute; relativeTolerance = relative; }
  public void setBestInterpolation(boolean best) { bestInterpolation = best; }
  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }
  /**
   * This stub keeps no events, so the body is empty; the library's event solver drops here the
   * events that were added to it.
   */
  public void removeAllEvents() { }
  /** The caller changed the state: an explicit solver keeps nothing of the old one. */
  public void reinitialize() { errorMessage = null; }
  public String getErrorMessage() { return errorMessage; }

  /** The independent variable, the last entry of the state. */
  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances by the step size, in internal steps of at most the internal step size; NaN on failure. */
  public double step() {
    int steps = (int) Math.ceil(Math.abs(stepSize / internalStepSize) - 1e-9);
    if (steps > maximumInternalSteps) return fail("More than " + maximumInternalSteps + " internal steps needed for a step of " + stepSize);
    solver.setInternalStepSize(stepSize / steps);
    for (int i = 0; i < steps; i++) solver.internalStep();
    return checked(stepSize);
  }

  /** Advances by one internal step; NaN on failure. */
  public double maxStep() {
    solver.setInternalStepSize(internalStepSize);
    return checked(solver.internalStep());
  }

  private double checked(double step) {
    for (double value : solver.getODE().getState()) {
      if (!Double.isFinite(value)) return fail("The state is no longer finite after a step of " + step);
    }
    return step;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
