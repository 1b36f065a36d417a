// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the EJS runtime's check box element: a JCheckBox bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> userValue(checkBox.isSelected(), "action"));
  }

  @Override public Object getObject() { return checkBox; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "variable", "selected" -> checkBox.setSelected(toBoolean(value));
      case "text" -> checkBox.setText(value.toString());
      default -> super.change(property, value);
    }
  }
}
