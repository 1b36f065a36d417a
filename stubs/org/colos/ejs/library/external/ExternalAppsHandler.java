// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** Stand-in for the EJS runtime's external applications handler: no external application is linked to this model. */
public class ExternalAppsHandler {
  private final Model model;

  public ExternalAppsHandler(Model model) {
    this.model = model;
  }

  /** No external application has initial conditions to reset. */
  public void resetIC() { }
}
