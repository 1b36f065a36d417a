// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.numerics;

/** Stand-in for the Open Source Physics solver interface: what ODEInterpolatorEventSolver drives. */
public interface ODESolverInterpolator {
  /** Prepares for the ODE's current state. */
  void initialize(double stepSize);
  void setStepSize(double stepSize);
  /** Advances the ODE's state by one step and returns the error estimate. */
  double step();
  ODE getODE();
}
