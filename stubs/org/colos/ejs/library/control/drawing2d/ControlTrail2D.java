// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

/** Stand-in for the EJS runtime's 2D trail element: an ElementTrail that takes its input point at every update. */
public class ControlTrail2D extends ControlElement2D {
  private final ElementTrail trail = new ElementTrail();
  private double inputX;
  private double inputY;

  @Override public Object getObject() { return trail; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "inputX" -> inputX = toDouble(value);
      case "inputY" -> inputY = toDouble(value);
      case "norepeat" -> trail.noRepeat = toBoolean(value);
      default -> super.change(property, value);
    }
  }

  @Override protected void update() {
    super.update();
    trail.addPoint(inputX, inputY);
  }
}
