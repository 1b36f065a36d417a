// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** What the drawable elements share: their plotting panel and the properties of an Element. */
abstract class ControlElement2D extends ControlElement {

  @Override protected void change(String property, Object value) {
    Element element = (Element) getObject();
    switch (property) {
      case "parent" -> ((PlottingPanel2D) control.getElement(value.toString()).getObject()).addElement(element);
      case "x" -> element.x = toDouble(value);
      case "y" -> element.y = toDouble(value);
      case "sizeX" -> element.sizeX = toDouble(value);
      case "sizeY" -> element.sizeY = toDouble(value);
      case "lineColor" -> element.lineColor = toColor(value);
      case "fillColor" -> element.fillColor = toColor(value);
      case "lineWidth" -> element.lineWidth = (float) toDouble(value);
      case "visible" -> element.visible = toBoolean(value);
      default -> super.change(property, value);
    }
  }
}
