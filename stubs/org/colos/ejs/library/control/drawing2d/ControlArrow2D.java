// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

/** Stand-in for the EJS runtime's 2D arrow element: an ElementArrow. */
public class ControlArrow2D extends ControlElement2D {
  private final ElementArrow arrow = new ElementArrow();

  @Override public Object getObject() { return arrow; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "scalex" -> arrow.scalex = toDouble(value);
      case "scaley" -> arrow.scaley = toDouble(value);
      default -> super.change(property, value);
    }
  }
}
