// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Stand-in for the Open Source Physics Euler-Richardson solver: the midpoint method, in place on the
 * ODE's own state. The error estimate is the largest difference from a plain Euler step.
 */
public class EulerRichardson implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize;
  private double[] rate;
  private double[] midState;
  private double[] midRate;

  public EulerRichardson(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int n = ode.getState().length;
    rate = new double[n];
    midState = new double[n];
    midRate = new double[n];
  }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public ODE getODE() { return ode; }

  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midState[i] = state[i] + rate[i] * stepSize / 2;
    ode.getRate(midState, midRate);
    double error = 0;
    for (int i = 0; i < state.length; i++) {
      state[i] += midRate[i] * stepSize;
      error = Math.max(error, Math.abs(midRate[i] - rate[i]) * stepSize);
    }
    return error;
  }
}
