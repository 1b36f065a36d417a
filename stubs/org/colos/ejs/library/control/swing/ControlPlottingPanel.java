// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Stand-in for the EJS runtime's plotting panel element: a PlottingPanel2D that holds the drawables
 * and repaints at every update.
 */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override public Object getObject() { return panel; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "minimumX" -> panel.minimumX = toDouble(value);
      case "maximumX" -> panel.maximumX = toDouble(value);
      case "minimumY" -> panel.minimumY = toDouble(value);
      case "maximumY" -> panel.maximumY = toDouble(value);
      case "title" -> panel.title = value.toString();
      case "titleX" -> panel.titleX = value.toString();
      case "titleY" -> panel.titleY = value.toString();
      default -> super.change(property, value);
    }
  }

  @Override protected void update() {
    super.update();
    panel.repaint();
  }
}
