// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Stand-in for the EJS runtime's translator: no translations ship. */
public class TranslatorUtilClass {
  private final Simulation simulation;

  public TranslatorUtilClass(Simulation simulation) {
    this.simulation = simulation;
  }
}
