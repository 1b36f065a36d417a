// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS runtime's slider element: a JSliderDouble bound to a double variable. A
 * change that the user lets go of writes the variable and runs the action; until then, updates
 * leave the knob where the user holds it.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!slider.getValueIsAdjusting()) userValue(slider.value, "action");
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "variable", "value" -> {
        if (slider.getValueIsAdjusting()) return;
        slider.value = toDouble(value);
      }
      case "minimum" -> slider.minimum = toDouble(value);
      case "maximum" -> slider.maximum = toDouble(value);
      case "ticks" -> slider.ticks = (int) toDouble(value);
      case "closest" -> slider.closest = toBoolean(value);
      case "format" -> slider.format = value.toString();
      default -> {
        super.change(property, value);
        return;
      }
    }
    slider.showValue();
  }
}
