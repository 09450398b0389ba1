// Stands in for the simulation runtime, which is not available: the model's external applications.
package org.colos.ejs.library.external;

public class ExternalAppsHandler {
  public ExternalAppsHandler(org.colos.ejs.library.AbstractModel model) { }

  /** Resets the initial conditions of the external applications: this model has none. */
  public void resetIC() { }
}
