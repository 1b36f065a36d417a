// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS runtime's two-state button: while its variable is true it shows textOn,
 * foreground and background and a click runs actionOn; while false, the "Off" ones and actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private final Map<String, Object> looks = new HashMap<String, Object>();
  private boolean on = true;

  public ControlTwoStateButton() {
    button.addActionListener(event -> userAction(on ? "actionOn" : "actionOff"));
  }

  @Override public Object getObject() { return button; }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "variable" -> on = toBoolean(value);
      case "textOn", "textOff", "foreground", "background", "foregroundOff", "backgroundOff" -> looks.put(property, value);
      default -> {
        super.change(property, value);
        return;
      }
    }
    String state = on ? "" : "Off";
    button.setText((String) looks.get(on ? "textOn" : "textOff"));
    button.setForeground(toColor(looks.get("foreground" + state)));
    button.setBackground(toColor(looks.get("background" + state)));
  }
}
