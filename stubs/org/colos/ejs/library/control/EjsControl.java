// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * Stand-in for the EJS runtime's view: a table of variables, the elements that show them, and the
 * actions that the elements run.
 */
public class EjsControl {
  static int defaultScreen;

  private final Simulation simulation;
  private final String windowName;
  private final Frame frame;
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** The window named windowName uses the given frame, when there is one, instead of a new one. */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    this.windowName = windowName;
    this.frame = frame;
  }

  /** Windows are placed on this screen where the machine has it. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** While false, updateAfterModelAction() leaves the simulation alone. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Names an object that action strings call, such as "_model". */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String name, Object value) { values.put(name, value); }

  public Object getObject(String name) { return values.get(name); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public String getString(String name) { return (String) values.get(name); }

  /** The action runs whenever a control writes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<String>()).add(action);
  }

  /** Copies a variable from the table into the model. */
  public void apply(String variable) { read(variable); }

  /** The project's view copies the variable into its model. */
  public void read(String variable) { }

  /** The project's view fills the table from its model. */
  public void propagateValues() { }

  public void initialize() { simulation.getModel()._initializeModel(); }

  /** Fills the table, then every element takes its values and the drawing panels repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void updateAfterModelAction() {
    if (updateSimulation) simulation.update();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    element.added(name.equals(windowName) ? frame : null);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; for a window, its content pane. */
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof ElementTrail) ((ElementTrail) element.getObject()).clear();
    }
  }

  /** Clears the trails and shows the windows that wait for the first reset. */
  public void reset() {
    resetTraces();
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).release();
    }
  }

  /** A right-click menu on the view's components, with an entry for each description page. */
  public void addElementsMenuEntries() {
    MouseAdapter menu = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) { showMenu(event); }
      @Override public void mouseReleased(MouseEvent event) { showMenu(event); }
    };
    for (ControlElement element : elements.values()) {
      if (element.getComponent() != null) element.getComponent().addMouseListener(menu);
    }
  }

  private void showMenu(MouseEvent event) {
    if (!event.isPopupTrigger()) return;
    JPopupMenu menu = new JPopupMenu();
    simulation.getDescriptionPages().forEach((title, page) -> menu.add(title).addActionListener(e -> page.run()));
    menu.show(event.getComponent(), event.getX(), event.getY());
  }

  boolean hasVariable(String name) { return values.containsKey(name); }

  /** What a control's change of a variable does: the table takes it and its listeners run. */
  void variableChanged(String variable, Object value) {
    if (variable == null) return;
    values.put(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /**
   * Runs an action string, target.method() or method("arg"), on its target or, when it names none,
   * on this view. Returns what the method returns.
   */
  Object invoke(String action) {
    if (action == null) return null;
    int open = action.indexOf('(');
    int dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(action.substring(0, dot));
    String method = action.substring(dot + 1, open);
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
    }
    catch (ReflectiveOperationException exc) {
      exc.printStackTrace();
      return null;
    }
  }
}
