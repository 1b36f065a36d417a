// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/** Stand-in for the EJS runtime's 2D shape element: an ElementShape. */
public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape = new ElementShape();

  @Override public Object getObject() { return shape; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "style" -> shape.rectangle = "RECTANGLE".equalsIgnoreCase(value.toString());
      case "elementposition" -> shape.position = value.toString();
      case "drawingFill" -> shape.drawingFill = toBoolean(value);
      case "drawingLines" -> shape.drawingLines = toBoolean(value);
      default -> super.change(property, value);
    }
  }
}
