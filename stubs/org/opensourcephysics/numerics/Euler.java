// Stands in for the simulation runtime, which is not available: Euler's method for an ODE.
package org.opensourcephysics.numerics;

public class Euler {
  private final ODE ode;
  private double stepSize;
  private double[] rate;

  public Euler(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    rate = new double[ode.getState().length];
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /** Moves the ODE's state by its rate times the step size. */
  public void step() {
    // Unlike OSP's Euler, returns no step size.
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
  }
}
