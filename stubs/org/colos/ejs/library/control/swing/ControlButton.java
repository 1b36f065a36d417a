// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the EJS runtime's button element: a JButton that runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userAction("action"));
  }

  @Override public Object getObject() { return button; }

  @Override protected void change(String property, Object value) {
    if ("text".equals(property)) button.setText(value.toString());
    else super.change(property, value);
  }
}
