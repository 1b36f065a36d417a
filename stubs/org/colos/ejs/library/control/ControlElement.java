// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the EJS runtime's view element. Its properties come as strings: "%name%" or the bare
 * name of a variable in the table binds to it, "%target.method()%" is called at every update, text
 * in double quotes is a constant without its quotes, and anything else is a constant.
 */
public abstract class ControlElement {
  /** The properties whose values are actions to run. */
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "onExit", "onClosing", "_ejs_SecondAction_");

  protected EjsControl control;
  private final Map<String, String> variables = new LinkedHashMap<String, String>();
  private final Map<String, String> methods = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private String position;

  /** The Swing component or the drawable that the element shows. */
  public abstract Object getObject();

  /** The component, or null for a drawable. */
  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  /** The container that the children go in. */
  protected Container getContainer() { return (Container) getComponent(); }

  /** Called when the view adds the element, with the caller's frame if this is the window it was given for. */
  protected void added(Frame givenFrame) { }

  public ControlElement setProperty(String property, String value) {
    variables.remove(property);
    methods.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      (inner.endsWith(")") ? methods : variables).put(property, inner);
    }
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) change(property, value.substring(1, value.length() - 1));
    else if (control.hasVariable(value)) variables.put(property, value);
    else change(property, value);
    return this;
  }

  /** Takes the values of the bound properties from the table, and calls the methods of the others. */
  protected void update() {
    variables.forEach((property, variable) -> change(property, control.getObject(variable)));
    methods.forEach((property, method) -> change(property, control.invoke(method)));
  }

  /**
   * Applies a property's value: a constant string or a value from the table. Other properties keep
   * their defaults, which are the values that the view sets.
   */
  protected void change(String property, Object value) {
    switch (property) {
      case "parent" -> control.getElement(value.toString()).getContainer().add(getComponent(), position);
      case "position" -> position = value.toString().substring(0, 1).toUpperCase() + value.toString().substring(1).toLowerCase();
      case "layout" -> getContainer().setLayout(toLayout(value.toString()));
      case "size" -> getComponent().setPreferredSize(toDimension(value));
      case "font" -> getComponent().setFont(Font.decode(value.toString().replace(',', '-')));
      case "foreground" -> getComponent().setForeground(toColor(value));
      case "background" -> getComponent().setBackground(toColor(value));
      default -> { }
    }
  }

  /** A user's change: the control's variable takes the value, its listeners run, then the actions. */
  protected void userValue(Object value, String action) {
    control.variableChanged(variables.get("variable"), value);
    userAction(action);
  }

  /** A user's action: the action, then the second action. */
  protected void userAction(String action) {
    control.invoke(actions.get(action));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** A colour by name in any case (RED, DARKGRAY, green) or as r,g,b; null stays null. */
  protected static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
      }
    }
    catch (IllegalAccessException exc) { }
    return null;
  }

  protected static Dimension toDimension(Object value) {
    int[] size = toInts(value.toString());
    return new Dimension(size[0], size[1]);
  }

  /** A location x,y on the default screen, where the machine has it. */
  protected static Point toLocation(Object value) {
    int[] xy = toInts(value.toString());
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length ? EjsControl.defaultScreen : 0;
    Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
    return new Point(bounds.x + xy[0], bounds.y + xy[1]);
  }

  /** "border" or "grid:rows,columns,hgap,vgap". */
  private static LayoutManager toLayout(String text) {
    if (!text.startsWith("grid:")) return new BorderLayout();
    int[] grid = toInts(text.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }

  private static int[] toInts(String text) {
    return Arrays.stream(text.split(",")).mapToInt(number -> Integer.parseInt(number.trim())).toArray();
  }
}
