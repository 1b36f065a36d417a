// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.numerics;

/** Stand-in for the Open Source Physics ODE: a state and its rate of change. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
