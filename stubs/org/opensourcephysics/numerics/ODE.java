// Stands in for the simulation runtime, which is not available: an ordinary differential equation.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
