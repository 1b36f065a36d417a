// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.numerics;

/**
 * Stand-in for the Open Source Physics event solver: advances its solver by the step size in
 * internal steps. A step whose state is no longer finite, or that runs out of internal steps,
 * returns NaN and sets the error message.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private double internalStepSize;
  private int maximumInternalSteps = 10000;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    solver.initialize(stepSize);
  }

  /** The solver restarts from the ODE's current state. */
  public void reinitialize() { solver.initialize(internalStepSize); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public String getErrorMessage() { return errorMessage; }

  /** Errors are always reported by NaN and getErrorMessage(), as the model asks. */
  public void setEnableExceptions(boolean enable) { }

  /** The fixed-step solver here has no tolerances to meet. */
  public void setTolerances(double absolute, double relative) { }

  /** The solver here does not interpolate. */
  public void setBestInterpolation(boolean best) { }

  /** The first step is the step size: nothing to estimate. */
  public void setEstimateFirstStep(boolean estimate) { }

  /** Advances by the step size and returns the largest error estimate of the internal steps. */
  public double step() {
    double error = 0;
    double done = 0;
    for (int steps = 0; done < stepSize; steps++) {
      if (steps == maximumInternalSteps) {
        errorMessage = "The step needs more than " + maximumInternalSteps + " internal steps.";
        return Double.NaN;
      }
      double h = Math.min(internalStepSize, stepSize - done);
      solver.setStepSize(h);
      error = Math.max(error, solver.step());
      done += h;
      for (double value : solver.getODE().getState()) {
        if (!Double.isFinite(value)) {
          errorMessage = "The state is no longer finite.";
          return Double.NaN;
        }
      }
    }
    return error;
  }
}
