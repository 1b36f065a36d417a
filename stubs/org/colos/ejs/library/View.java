// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS runtime's view interface: what the simulation, the model and their callers
 * call on the project's view.
 */
public interface View {
  void reset();
  void initialize();
  void update();
  ControlElement getElement(String name);
}
