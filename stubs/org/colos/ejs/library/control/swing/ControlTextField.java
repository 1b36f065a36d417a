// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the EJS runtime's text field element: a JTextField showing its value. */
public class ControlTextField extends ControlElement {
  private final JTextField field = new JTextField();

  @Override public Object getObject() { return field; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "value" -> field.setText(value.toString());
      case "editable" -> field.setEditable(toBoolean(value));
      default -> super.change(property, value);
    }
  }
}
