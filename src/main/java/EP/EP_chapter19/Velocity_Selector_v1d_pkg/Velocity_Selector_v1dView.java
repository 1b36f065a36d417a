/*
 * Builds and runs the Swing window for a charged-particle velocity selector simulation, and ties
 * each on-screen control to a named variable of the model. The constructor links the view and the
 * model, resets the model, builds every widget on the Swing event thread through createControl,
 * and then registers one listener per variable. Values travel both ways: read(String) copies a
 * control's value into the matching model field, and propagateValues() copies the model fields and
 * the play/pause state back into the controls. A flag for each variable decides which model values
 * propagateValues may push; blockVariable clears it, and read and reset set it again. reset()
 * re-applies the fixed widget properties and lifts every block before handing over to the base
 * class.
 */
package EP.EP_chapter19.Velocity_Selector_v1d_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View half of the simulation. It extends EjsControl for the named element registry and the value
 * table, and implements View so the simulation can call read, propagateValues, blockVariable and
 * reset on it. The public widget fields are filled once by createControl. The value-transfer
 * methods do not use these fields; they work by variable-name strings through getDouble, setValue
 * and similar calls. Those names must match the public field names of the model exactly.
 */
class Velocity_Selector_v1dView extends EjsControl implements View {

  /**
   * Owner of this view. It supplies the play and pause state in propagateValues, the translated
   * strings used for titles and labels, and the model itself.
   */
  private Velocity_Selector_v1dSimulation _simulation = null;
  /**
   * Model whose public fields are read and written in the name-matched branches below. It is cast
   * from _simulation.getModel(), so a simulation holding any other model type makes the
   * constructor fail with a ClassCastException.
   */
  private Velocity_Selector_v1d _model = null;

  /**
   * Widget handles taken from getObject() on each element built in createControl. They stay null
   * until that method has run on the event thread. reset() reaches the same elements by name
   * through getElement rather than through these fields.
   */
  public Component MainWindow;
  public JPanel RightPanel;
  public JPanel ButtonsPanel;
  public JCheckBox Force;
  public JSliderDouble Mass;
  public JSliderDouble Charge;
  public JSliderDouble vInit;
  public JSliderDouble ElectricY;
  public JSliderDouble MagneticZ;
  public JButton playpause;
  public JButton step;
  public JButton reset;
  public JButton instructions;
  public PlottingPanel2D plottingPanel;
  public ElementShape selector;
  public ElementShape plusplate;
  public ElementShape minusplate;
  public ElementTrail trail;
  public ElementShape charge;
  public ElementArrow velocity;
  public ElementArrow forceE;
  public ElementArrow forceM;
  public Component helpBox;
  public JTextField line1;
  public JTextField line2;
  public JTextField line3;
  public JTextField line4;
  public JTextField line5;
  public JTextField line5b;
  public JTextField line5c;
  public JTextField line6;
  public JTextField line7;
  public JTextField line8;

  /**
   * One flag per model variable, all starting true. While a flag is false, propagateValues skips
   * that variable, so a value being edited in a control is not overwritten from the model.
   * blockVariable clears a flag; read(String) for the same name, or reset(), sets it again. Adding
   * a model variable needs a flag here, plus matching branches in read, propagateValues,
   * blockVariable and reset, and a listener in the constructor.
   */
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vxinit_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __q_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __plusy_canBeChanged__ = true;
  private boolean __minusy_canBeChanged__ = true;
  private boolean __Ey_canBeChanged__ = true;
  private boolean __Eyinit_canBeChanged__ = true;
  private boolean __Bz_canBeChanged__ = true;
  private boolean __Bzinit_canBeChanged__ = true;
  private boolean __helpLabel_canBeChanged__ = true;
  private boolean __helpFlag_canBeChanged__ = true;
  private boolean __showForce_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __redness_canBeChanged__ = true;
  private boolean __greenness_canBeChanged__ = true;
  private boolean __blueness_canBeChanged__ = true;
  private boolean __colorball_canBeChanged__ = true;

  /**
   * Setup order matters here. The model must exist and be reset before the widgets are built, so
   * their bound variables have values. Forwarding to the simulation stays off while the widgets
   * are created. Listeners are added last, once every element and value is in place.
   */
  public Velocity_Selector_v1dView(Velocity_Selector_v1dSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (Velocity_Selector_v1d) _simulation.getModel();
    // The back-link is set before _resetModel runs, so any model code called from that point on
    // can already reach this view.
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model". The action
    // strings in createControl, such as "_model._onExit()", refer to these same names.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    _model._resetModel();
    initialize();
    // Value changes made while the widgets are being built are not forwarded to the simulation.
    // Forwarding is switched back on only after the second update().
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. When that property is missing or
    // is not a valid URL, the exception is swallowed and construction carries on without a
    // codebase.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch(Exception exc) { }
    // The first update happens before any widget exists; the second, after createControl and the
    // menu entries, runs once all elements are in place.
    update();
    // Swing components must be built on the event dispatch thread. If the constructor is already
    // on that thread, createControl is called directly; otherwise invokeAndWait blocks until it
    // finishes. A failure inside createControl, or an interrupt, is only printed, and construction
    // continues with whatever elements were made.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});}
      catch(InvocationTargetException _invocationTargetException) { _invocationTargetException.printStackTrace(); }
      catch(InterruptedException _interruptedException) { _interruptedException.printStackTrace(); }
    }
    // Runs only after createControl, when every named element has been registered.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each variable name gets a listener whose action string calls apply with that same name.
    // These are the same strings tested in read, propagateValues and blockVariable, so a new
    // variable has to be added consistently in all of them.
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("vx", "apply(\"vx\")");
    addListener("vxinit", "apply(\"vxinit\")");
    addListener("vy", "apply(\"vy\")");
    addListener("m", "apply(\"m\")");
    addListener("q", "apply(\"q\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("plusy", "apply(\"plusy\")");
    addListener("minusy", "apply(\"minusy\")");
    addListener("Ey", "apply(\"Ey\")");
    addListener("Eyinit", "apply(\"Eyinit\")");
    addListener("Bz", "apply(\"Bz\")");
    addListener("Bzinit", "apply(\"Bzinit\")");
    addListener("helpLabel", "apply(\"helpLabel\")");
    addListener("helpFlag", "apply(\"helpFlag\")");
    addListener("showForce", "apply(\"showForce\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("redness", "apply(\"redness\")");
    addListener("greenness", "apply(\"greenness\")");
    addListener("blueness", "apply(\"blueness\")");
    addListener("colorball", "apply(\"colorball\")");
  }

  /**
   * The bulk read does nothing; values move into the model one variable at a time through
   * read(String).
   */
  public void read() { }

  /**
   * Copies one named value from the control value table into the matching model field, then lifts
   * that variable's block. The getter follows the field type: doubles for positions, speeds,
   * fields, bounds and time; a String for helpLabel; booleans for helpFlag and showForce; ints for
   * the three colour components; and a plain Object for colorball. The tests are separate ifs, not
   * else-if, so an unknown or null name matches nothing and leaves the model untouched.
   */
  public void read(String _variable) {
    if ("x".equals(_variable)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_variable)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vx".equals(_variable)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if ("vxinit".equals(_variable)) {
      _model.vxinit = getDouble("vxinit");
      __vxinit_canBeChanged__ = true;
    }
    if ("vy".equals(_variable)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("m".equals(_variable)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("q".equals(_variable)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if ("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("plusy".equals(_variable)) {
      _model.plusy = getDouble("plusy");
      __plusy_canBeChanged__ = true;
    }
    if ("minusy".equals(_variable)) {
      _model.minusy = getDouble("minusy");
      __minusy_canBeChanged__ = true;
    }
    // Ey and Eyinit are separate fields; the ElectricY slider writes only Eyinit. Bz and Bzinit
    // follow the same split.
    if ("Ey".equals(_variable)) {
      _model.Ey = getDouble("Ey");
      __Ey_canBeChanged__ = true;
    }
    if ("Eyinit".equals(_variable)) {
      _model.Eyinit = getDouble("Eyinit");
      __Eyinit_canBeChanged__ = true;
    }
    if ("Bz".equals(_variable)) {
      _model.Bz = getDouble("Bz");
      __Bz_canBeChanged__ = true;
    }
    if ("Bzinit".equals(_variable)) {
      _model.Bzinit = getDouble("Bzinit");
      __Bzinit_canBeChanged__ = true;
    }
    if ("helpLabel".equals(_variable)) {
      _model.helpLabel = getString("helpLabel");
      __helpLabel_canBeChanged__ = true;
    }
    // Both booleans drive visibility: helpFlag shows the help window, and showForce shows the two
    // force arrows.
    if ("helpFlag".equals(_variable)) {
      _model.helpFlag = getBoolean("helpFlag");
      __helpFlag_canBeChanged__ = true;
    }
    if ("showForce".equals(_variable)) {
      _model.showForce = getBoolean("showForce");
      __showForce_canBeChanged__ = true;
    }
    if ("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    // Colour components are read as ints, not doubles. This matters if a control hands back a
    // fractional value.
    if ("redness".equals(_variable)) {
      _model.redness = getInt("redness");
      __redness_canBeChanged__ = true;
    }
    if ("greenness".equals(_variable)) {
      _model.greenness = getInt("greenness");
      __greenness_canBeChanged__ = true;
    }
    if ("blueness".equals(_variable)) {
      _model.blueness = getInt("blueness");
      __blueness_canBeChanged__ = true;
    }
    // colorball is taken as a raw Object with no type check here. The trail and the charge both
    // use it as their colour.
    if ("colorball".equals(_variable)) {
      _model.colorball = getObject("colorball");
      __colorball_canBeChanged__ = true;
    }
  }

  /**
   * Runs in the model-to-view direction, the reverse of read(String). Every call reports the play
   * state first, then each unblocked variable.
   */
  @Override
  public void propagateValues() {
    // The play and pause state comes straight from the simulation on each call, with no flag, so
    // the playpause button bound to _isPaused is refreshed every time.
    setValue( "_isPlaying", _simulation.isPlaying() );
    setValue( "_isPaused", _simulation.isPaused() );
    // Each model value is pushed only while its flag is true; a blocked variable keeps whatever
    // the control currently holds. For example, after blockVariable("m") the mass slider is not
    // overwritten from _model.m until read("m") or reset() sets the flag back.
    if (__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if (__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if (__vxinit_canBeChanged__) {
      setValue("vxinit", _model.vxinit);
    }
    if (__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if (__m_canBeChanged__) {
      setValue("m", _model.m);
    }
    if (__q_canBeChanged__) {
      setValue("q", _model.q);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if (__plusy_canBeChanged__) {
      setValue("plusy", _model.plusy);
    }
    if (__minusy_canBeChanged__) {
      setValue("minusy", _model.minusy);
    }
    if (__Ey_canBeChanged__) {
      setValue("Ey", _model.Ey);
    }
    if (__Eyinit_canBeChanged__) {
      setValue("Eyinit", _model.Eyinit);
    }
    if (__Bz_canBeChanged__) {
      setValue("Bz", _model.Bz);
    }
    if (__Bzinit_canBeChanged__) {
      setValue("Bzinit", _model.Bzinit);
    }
    // helpLabel is pushed like any other variable, which is how the instructions button text can
    // change while the program runs.
    if (__helpLabel_canBeChanged__) {
      setValue("helpLabel", _model.helpLabel);
    }
    if (__helpFlag_canBeChanged__) {
      setValue("helpFlag", _model.helpFlag);
    }
    if (__showForce_canBeChanged__) {
      setValue("showForce", _model.showForce);
    }
    if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if (__redness_canBeChanged__) {
      setValue("redness", _model.redness);
    }
    if (__greenness_canBeChanged__) {
      setValue("greenness", _model.greenness);
    }
    if (__blueness_canBeChanged__) {
      setValue("blueness", _model.blueness);
    }
    if (__colorball_canBeChanged__) {
      setValue("colorball", _model.colorball);
    }
  }

  /**
   * Marks one variable as being changed from the view, so propagateValues stops writing it. As in
   * read, an unknown name changes nothing, and repeated calls for the same name act like a single
   * call.
   */
  public void blockVariable(String _variable) {
    if ("x".equals(_variable)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_variable)) {
      __y_canBeChanged__ = false;
    }
    if ("vx".equals(_variable)) {
      __vx_canBeChanged__ = false;
    }
    if ("vxinit".equals(_variable)) {
      __vxinit_canBeChanged__ = false;
    }
    if ("vy".equals(_variable)) {
      __vy_canBeChanged__ = false;
    }
    if ("m".equals(_variable)) {
      __m_canBeChanged__ = false;
    }
    if ("q".equals(_variable)) {
      __q_canBeChanged__ = false;
    }
    if ("xmax".equals(_variable)) {
      __xmax_canBeChanged__ = false;
    }
    if ("xmin".equals(_variable)) {
      __xmin_canBeChanged__ = false;
    }
    if ("ymax".equals(_variable)) {
      __ymax_canBeChanged__ = false;
    }
    if ("ymin".equals(_variable)) {
      __ymin_canBeChanged__ = false;
    }
    if ("plusy".equals(_variable)) {
      __plusy_canBeChanged__ = false;
    }
    if ("minusy".equals(_variable)) {
      __minusy_canBeChanged__ = false;
    }
    if ("Ey".equals(_variable)) {
      __Ey_canBeChanged__ = false;
    }
    if ("Eyinit".equals(_variable)) {
      __Eyinit_canBeChanged__ = false;
    }
    if ("Bz".equals(_variable)) {
      __Bz_canBeChanged__ = false;
    }
    if ("Bzinit".equals(_variable)) {
      __Bzinit_canBeChanged__ = false;
    }
    if ("helpLabel".equals(_variable)) {
      __helpLabel_canBeChanged__ = false;
    }
    if ("helpFlag".equals(_variable)) {
      __helpFlag_canBeChanged__ = false;
    }
    if ("showForce".equals(_variable)) {
      __showForce_canBeChanged__ = false;
    }
    if ("t".equals(_variable)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_variable)) {
      __dt_canBeChanged__ = false;
    }
    if ("redness".equals(_variable)) {
      __redness_canBeChanged__ = false;
    }
    if ("greenness".equals(_variable)) {
      __greenness_canBeChanged__ = false;
    }
    if ("blueness".equals(_variable)) {
      __blueness_canBeChanged__ = false;
    }
    if ("colorball".equals(_variable)) {
      __colorball_canBeChanged__ = false;
    }
  }

  /**
   * Builds the whole element tree. Each element names its parent, and parents are added before the
   * elements that name them: MainWindow, RightPanel, ButtonsPanel and its controls, then the plot
   * and its drawables, then helpBox and its text lines. Every element carries the same second
   * action, updateAfterModelAction(). A plain name such as "xmin" binds a property to that
   * variable, while text wrapped in % signs names a variable or a model method call whose value is
   * used.
   */
  private void createControl() {
    // A hidden 100 by 100 frame, registered first under the name _TOP_SECRET_. It is created
    // invisible and nothing below names it as a parent.
    addElement(new ControlFrame(), "_TOP_SECRET_")
        .setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100")
    ;

    // Main window. Closing it runs _model._onExit() and exits the program (exit is true). Title
    // and size pass through translateString, so the key View.MainWindow.size can replace the
    // default 720 by 520. The location is fixed at the top-left corner of the screen.
    MainWindow = (java.awt.Component) addElement(new ControlFrame(), "MainWindow")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.MainWindow.title","\"Velocity Selector\""))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("location", "0,0")
        .setProperty("size", _simulation.translateString("View.MainWindow.size","\"720,520\""))
        .getObject();

    // Right-hand column of the main border layout. Its own border layout places ButtonsPanel at
    // the top.
    RightPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "RightPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "MainWindow")
        .setProperty("layout", "border")
        .getObject();

    // grid:0,1,0,0 stacks every child in one column with no gaps, in the order the children are
    // added below. Moving an addElement call therefore moves that control on screen.
    ButtonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "ButtonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position", "north")
        .setProperty("parent", "RightPanel")
        .setProperty("layout", "grid:0,1,0,0")
        .setProperty("size", _simulation.translateString("View.ButtonsPanel.size","\"220,480\""))
        .getObject();

    // Bound to showForce, which also sets the visibility of both force arrows. The box starts
    // selected.
    Force = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "Force")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "showForce")
        .setProperty("selected", "true")
        .setProperty("text", _simulation.translateString("View.Force.text","\"show Force\""))
        .getObject();

    // Mass slider bound to m. Fifty ticks spread evenly over 0.1 to 5.0, with both ends counted,
    // give steps of (5.0 − 0.1) / 49 = 0.1, and closest makes the knob settle on the nearest tick.
    // Each change also runs _model._method_for_Mass_action().
    Mass = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "Mass")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "m")
        .setProperty("value", "0.9996400000000001")
        .setProperty("minimum", "0.1")
        .setProperty("maximum", "5.0")
        .setProperty("format", _simulation.translateString("View.Mass.format","\"Mass = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "50")
        .setProperty("closest", "true")
        .setProperty("action", "_model._method_for_Mass_action()")
        .getObject();

    // Charge runs from −3 to 3 with 7 ticks, so each step is (3 − (−3)) / 6 = 1. With closest set,
    // only whole charges from −3 to 3 are picked, 0 included, and the format shows no decimal to
    // match.
    Charge = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "Charge")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "q")
        .setProperty("value", "0.9998399999999998")
        .setProperty("minimum", "-3.0")
        .setProperty("maximum", "3.0")
        .setProperty("format", _simulation.translateString("View.Charge.format","\"Charge = 0\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "7")
        .setProperty("closest", "true")
        .setProperty("action", "_model._method_for_Charge_action()")
        .getObject();

    // Writes vxinit rather than vx. Forty-one ticks over 1 to 5 give steps of (5 − 1) / 40 = 0.1.
    // Unlike Mass and Charge, no starting value property is set here.
    vInit = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "vInit")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "vxinit")
        .setProperty("minimum", "1.0")
        .setProperty("maximum", "5.0")
        .setProperty("format", _simulation.translateString("View.vInit.format","\"initial velocity (in x-direction) = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "41")
        .setProperty("closest", "true")
        .setProperty("action", "_model._method_for_vInit_action()")
        .getObject();

    // Writes Eyinit, not Ey, over −1 to 1. Twenty-one ticks give steps of (1 − (−1)) / 20 = 0.1,
    // and 0 falls on a tick, so the field can be set exactly to zero.
    ElectricY = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "ElectricY")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "Eyinit")
        .setProperty("minimum", "-1.0")
        .setProperty("maximum", "1.0")
        .setProperty("format", _simulation.translateString("View.ElectricY.format","\"y-component of electric field = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "21")
        .setProperty("closest", "true")
        .setProperty("action", "_model._method_for_ElectricY_action()")
        .getObject();

    // Same range, 0.1 step and tick count as ElectricY, but this slider writes Bzinit.
    MagneticZ = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "MagneticZ")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "Bzinit")
        .setProperty("minimum", "-1.0")
        .setProperty("maximum", "1.0")
        .setProperty("format", _simulation.translateString("View.MagneticZ.format","\"z-component of magnetic field = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "21")
        .setProperty("closest", "true")
        .setProperty("action", "_model._method_for_MagneticZ_action()")
        .getObject();

    // Two-state button bound to _isPaused, which propagateValues refreshes from the simulation.
    // The on state shows Play and runs actionOn; the off state shows Pause and runs actionOff.
    // Both states use the same blue-on-orange colours, so only the label and the action change.
    playpause = (javax.swing.JButton) addElement(new ControlTwoStateButton(), "playpause")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("variable", "_isPaused")
        .setProperty("font", "Dialog,BOLD,16")
        .setProperty("textOn", _simulation.translateString("View.playpause.textOn","\"Play\""))
        .setProperty("actionOn", "_model._method_for_playpause_actionOn()")
        .setProperty("foreground", "BLUE")
        .setProperty("background", "ORANGE")
        .setProperty("textOff", _simulation.translateString("View.playpause.textOff","\"Pause\""))
        .setProperty("actionOff", "_model._method_for_playpause_actionOff()")
        .setProperty("foregroundOff", "BLUE")
        .setProperty("backgroundOff", "ORANGE")
        .getObject();

    // Runs _model._method_for_step_action(). Unlike playpause, it has no bound variable and keeps
    // a single label.
    step = (javax.swing.JButton) addElement(new ControlButton(), "step")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.step.text","\"Step Forward\""))
        .setProperty("action", "_model._method_for_step_action()")
        .setProperty("background", "ORANGE")
        .setProperty("foreground", "BLUE")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    // Calls _model._method_for_reset_action(), the model-side action. This is separate from this
    // class's reset() below, which only re-applies widget properties and flags.
    reset = (javax.swing.JButton) addElement(new ControlButton(), "reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.reset.text","Reset Simulation"))
        .setProperty("action", "_model._method_for_reset_action()")
        .setProperty("background", "BLACK")
        .setProperty("foreground", "RED")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    // Button label follows the model's helpLabel variable
    instructions = (javax.swing.JButton) addElement(new ControlButton(), "instructions")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "ButtonsPanel")
        .setProperty("text", _simulation.translateString("View.instructions.text","%helpLabel%"))
        .setProperty("action", "_model._method_for_instructions_action()")
        .setProperty("background", "BLUE")
        .setProperty("foreground", "YELLOW")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    // Drawing area in the centre of the window, with fixed axes from −1 to 1 in both directions
    // because autoscale is off. The drawables below must fall inside that 2 by 2 region to be
    // seen. With square false, the two axes may use different pixel scales.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "MainWindow")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("minimumX", "-1.0")
        .setProperty("maximumX", "1.0")
        .setProperty("minimumY", "-1.0")
        .setProperty("maximumY", "1.0")
        .setProperty("square", "false")
        .setProperty("title", _simulation.translateString("View.plottingPanel.title","\"Velocity Selector\""))
        .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX","Position (m)"))
        .setProperty("majorTicksX", "true")
        .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY","\"Position (m)\""))
        .setProperty("majorTicksY", "true")
        .getObject();

    // Shaded field region, anchored SOUTH_WEST at (xmin, ymin), so it extends right and up by the
    // sizes the model methods return. It has no outline, only a pale yellow fill.
    selector = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "selector")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "xmin")
        .setProperty("y", "ymin")
        .setProperty("sizeX", "%_model._method_for_selector_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_selector_sizeY()%")
        .setProperty("style", "RECTANGLE")
        .setProperty("elementposition", "SOUTH_WEST")
        .setProperty("fillColor", "255,255,128")
        .setProperty("drawingLines", "false")
        .getObject();

    // Positive plate, drawn as a zero-height rectangle so that only its thick red outline shows,
    // as a horizontal bar at height plusy. WEST anchoring starts the bar at xmin and runs it right
    // by the width the model returns.
    plusplate = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "plusplate")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "xmin")
        .setProperty("y", "plusy")
        .setProperty("sizeX", "%_model._method_for_plusplate_sizeX()%")
        .setProperty("sizeY", "0.0")
        .setProperty("style", "RECTANGLE")
        .setProperty("elementposition", "WEST")
        .setProperty("lineColor", "RED")
        .setProperty("lineWidth", "6")
        .setProperty("drawingFill", "false")
        .getObject();

    // Same kind of bar for the negative plate, drawn in blue at height minusy, with its width from
    // its own model method.
    minusplate = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "minusplate")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "xmin")
        .setProperty("y", "minusy")
        .setProperty("sizeX", "%_model._method_for_minusplate_sizeX()%")
        .setProperty("sizeY", "0.0")
        .setProperty("style", "RECTANGLE")
        .setProperty("elementposition", "WEST")
        .setProperty("lineColor", "BLUE")
        .setProperty("lineWidth", "6")
        .setProperty("drawingFill", "false")
        .getObject();

    // Path of the particle, fed from x and y. It shares the colour colorball with the charge, so
    // changing that one value recolours both.
    trail = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new ControlTrail2D(), "trail")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("inputX", "x")
        .setProperty("inputY", "y")
        .setProperty("norepeat", "true")
        .setProperty("lineColor", "colorball")
        .setProperty("lineWidth", "2")
        .getObject();

    // The particle: a 0.05 by 0.05 shape at (x, y), which is 2.5% of the 2-unit plot width, filled
    // with colorball.
    charge = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(), "charge")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("sizeX", "0.05")
        .setProperty("sizeY", "0.05")
        .setProperty("fillColor", "colorball")
        .getObject();

    // Velocity arrow drawn from the particle, with components (vx, vy) scaled by 0.2. For example,
    // vx = 5 and vy = 0 give an arrow 1.0 long, half the width of the plot.
    velocity = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new ControlArrow2D(), "velocity")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("sizeX", "vx")
        .setProperty("sizeY", "vy")
        .setProperty("scalex", "0.2")
        .setProperty("scaley", "0.2")
        .setProperty("lineColor", "DARKGRAY")
        .setProperty("fillColor", "DARKGRAY")
        .setProperty("lineWidth", "2")
        .getObject();

    // Electric force arrow. Its x size is fixed at 0, so it is always vertical, and its length
    // comes from the model method. It is hidden whenever showForce is false.
    forceE = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new ControlArrow2D(), "forceE")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("sizeX", "0")
        .setProperty("sizeY", "%_model._method_for_forceE_sizeY()%")
        .setProperty("scalex", "0.2")
        .setProperty("scaley", "0.2")
        .setProperty("visible", "showForce")
        .setProperty("lineColor", "192,0,192")
        .setProperty("fillColor", "192,0,192")
        .setProperty("lineWidth", "2")
        .getObject();

    // Magnetic force arrow, with both components from model methods. It uses the same 0.2 scale as
    // the other two arrows, so the three lengths can be compared directly. It is also tied to
    // showForce.
    forceM = (org.opensourcephysics.drawing2d.ElementArrow) addElement(new ControlArrow2D(), "forceM")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "plottingPanel")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("sizeX", "%_model._method_for_forceM_sizeX()%")
        .setProperty("sizeY", "%_model._method_for_forceM_sizeY()%")
        .setProperty("scalex", "0.2")
        .setProperty("scaley", "0.2")
        .setProperty("visible", "showForce")
        .setProperty("lineColor", "BLUE")
        .setProperty("fillColor", "BLUE")
        .setProperty("lineWidth", "2")
        .getObject();

    // Separate window holding the instruction lines
    helpBox = (java.awt.Component) addElement(new ControlFrame(), "helpBox")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.helpBox.title","Help"))
        .setProperty("layout", "grid:0,1,0,0")
        .setProperty("visible", "helpFlag")
        .setProperty("onClosing", "_model._method_for_helpBox_onClosing()")
        .setProperty("location", "19,7")
        .setProperty("size", _simulation.translateString("View.helpBox.size","\"740,320\""))
        .getObject();

    // Help lines stack one per row in helpBox's single-column grid. Each is a read-only text field
    // whose text is looked up by a key of the form View.lineN.value, with the English sentence as
    // the default.
    line1 = (javax.swing.JTextField) addElement(new ControlTextField(), "line1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line1.value","\"Use the sliders to set the mass, charge, initial speed, and values of the fields.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line2 = (javax.swing.JTextField) addElement(new ControlTextField(), "line2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line2.value","\"Each time you change one of the sliders, the simulation re-starts.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line3 = (javax.swing.JTextField) addElement(new ControlTextField(), "line3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line3.value","\"The electric and magnetic fields are confined to the shaded region.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line4 = (javax.swing.JTextField) addElement(new ControlTextField(), "line4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line4.value","\"The electric field is produced by a parallel-plate capacitor.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line5 = (javax.swing.JTextField) addElement(new ControlTextField(), "line5")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line5.value","\"The positive capacitor plate is red, and the negative plate is blue.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    // line5b and line5c sit between line5 and line6 because the rows follow the order of the
    // addElement calls, not the field names.
    line5b = (javax.swing.JTextField) addElement(new ControlTextField(), "line5b")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line5b.value","\"Positive electric field is directed up; negative electric field is directed down.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line5c = (javax.swing.JTextField) addElement(new ControlTextField(), "line5c")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line5c.value","\"Positive magnetic field is directed out of the screen; negative magnetic field is into the screen.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line6 = (javax.swing.JTextField) addElement(new ControlTextField(), "line6")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line6.value","\"The electric force is shown as a purple arrow, and the magnetic force is shown as a blue arrow.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line7 = (javax.swing.JTextField) addElement(new ControlTextField(), "line7")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line7.value","\"You can completely reset the simulation using the Reset Simulation button.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();

    line8 = (javax.swing.JTextField) addElement(new ControlTextField(), "line8")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent", "helpBox")
        .setProperty("value", _simulation.translateString("View.line8.value","If you click in the graph area, you can read the coordinates in the yellow box at the bottom left."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        .getObject();
  }

  /**
   * Puts every element back to its fixed properties by name, then lifts all variable blocks and
   * lets the base class finish. Properties bound to model variables or model methods are not
   * repeated here, so those keep following the model. That covers variable bindings, x and y,
   * computed sizes, visibility flags, actions and inputs.
   */
  @Override
  public void reset() {
    getElement("MainWindow")
        .setProperty("title", _simulation.translateString("View.MainWindow.title","\"Velocity Selector\""))
        .setProperty("visible", "true")
        ;
    // RightPanel has only a parent, a position and a layout, none of which are re-applied, so it
    // is only looked up.
    getElement("RightPanel")
        ;
    getElement("ButtonsPanel")
        .setProperty("size", _simulation.translateString("View.ButtonsPanel.size","\"220,480\""))
        ;
    // The check box returns to selected. Its binding to showForce is not touched.
    getElement("Force")
        .setProperty("selected", "true")
        .setProperty("text", _simulation.translateString("View.Force.text","\"show Force\""))
        ;
    // Mass and Charge get their starting values back; vInit, ElectricY and MagneticZ have no
    // starting value to restore.
    getElement("Mass")
        .setProperty("value", "0.9996400000000001")
        .setProperty("minimum", "0.1")
        .setProperty("maximum", "5.0")
        .setProperty("format", _simulation.translateString("View.Mass.format","\"Mass = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "50")
        .setProperty("closest", "true")
        ;
    getElement("Charge")
        .setProperty("value", "0.9998399999999998")
        .setProperty("minimum", "-3.0")
        .setProperty("maximum", "3.0")
        .setProperty("format", _simulation.translateString("View.Charge.format","\"Charge = 0\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "7")
        .setProperty("closest", "true")
        ;
    getElement("vInit")
        .setProperty("minimum", "1.0")
        .setProperty("maximum", "5.0")
        .setProperty("format", _simulation.translateString("View.vInit.format","\"initial velocity (in x-direction) = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "41")
        .setProperty("closest", "true")
        ;
    getElement("ElectricY")
        .setProperty("minimum", "-1.0")
        .setProperty("maximum", "1.0")
        .setProperty("format", _simulation.translateString("View.ElectricY.format","\"y-component of electric field = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "21")
        .setProperty("closest", "true")
        ;
    getElement("MagneticZ")
        .setProperty("minimum", "-1.0")
        .setProperty("maximum", "1.0")
        .setProperty("format", _simulation.translateString("View.MagneticZ.format","\"z-component of magnetic field = 0.#\""))
        .setProperty("orientation", "HORIZONTAL")
        .setProperty("ticks", "21")
        .setProperty("closest", "true")
        ;
    // Labels and colours for both states are restored. The binding to _isPaused and the two
    // actions stay as they were.
    getElement("playpause")
        .setProperty("font", "Dialog,BOLD,16")
        .setProperty("textOn", _simulation.translateString("View.playpause.textOn","\"Play\""))
        .setProperty("foreground", "BLUE")
        .setProperty("background", "ORANGE")
        .setProperty("textOff", _simulation.translateString("View.playpause.textOff","\"Pause\""))
        .setProperty("foregroundOff", "BLUE")
        .setProperty("backgroundOff", "ORANGE")
        ;
    getElement("step")
        .setProperty("text", _simulation.translateString("View.step.text","\"Step Forward\""))
        .setProperty("background", "ORANGE")
        .setProperty("foreground", "BLUE")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("reset")
        .setProperty("text", _simulation.translateString("View.reset.text","Reset Simulation"))
        .setProperty("background", "BLACK")
        .setProperty("foreground", "RED")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    // Only colours and font are restored. The label is left alone, so it keeps following
    // helpLabel.
    getElement("instructions")
        .setProperty("background", "BLUE")
        .setProperty("foreground", "YELLOW")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    // The axis limits go back to −1 to 1 with autoscale off, matching createControl, in case they
    // were changed while the program ran.
    getElement("plottingPanel")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("minimumX", "-1.0")
        .setProperty("maximumX", "1.0")
        .setProperty("minimumY", "-1.0")
        .setProperty("maximumY", "1.0")
        .setProperty("square", "false")
        .setProperty("title", _simulation.translateString("View.plottingPanel.title","\"Velocity Selector\""))
        .setProperty("titleX", _simulation.translateString("View.plottingPanel.titleX","Position (m)"))
        .setProperty("majorTicksX", "true")
        .setProperty("titleY", _simulation.translateString("View.plottingPanel.titleY","\"Position (m)\""))
        .setProperty("majorTicksY", "true")
        ;
    // Shape geometry, meaning position and the model-computed sizes, is not touched; only style,
    // anchor and fill return.
    getElement("selector")
        .setProperty("style", "RECTANGLE")
        .setProperty("elementposition", "SOUTH_WEST")
        .setProperty("fillColor", "255,255,128")
        .setProperty("drawingLines", "false")
        ;
    getElement("plusplate")
        .setProperty("sizeY", "0.0")
        .setProperty("style", "RECTANGLE")
        .setProperty("elementposition", "WEST")
        .setProperty("lineColor", "RED")
        .setProperty("lineWidth", "6")
        .setProperty("drawingFill", "false")
        ;
    getElement("minusplate")
        .setProperty("sizeY", "0.0")
        .setProperty("style", "RECTANGLE")
        .setProperty("elementposition", "WEST")
        .setProperty("lineColor", "BLUE")
        .setProperty("lineWidth", "6")
        .setProperty("drawingFill", "false")
        ;
    // Only the drawing settings are restored; the inputs x and y and the colorball colour stay
    // bound.
    getElement("trail")
        .setProperty("norepeat", "true")
        .setProperty("lineWidth", "2")
        ;
    // The particle keeps its position binding; only its fixed 0.05 size is re-applied.
    getElement("charge")
        .setProperty("sizeX", "0.05")
        .setProperty("sizeY", "0.05")
        ;
    getElement("velocity")
        .setProperty("scalex", "0.2")
        .setProperty("scaley", "0.2")
        .setProperty("lineColor", "DARKGRAY")
        .setProperty("fillColor", "DARKGRAY")
        .setProperty("lineWidth", "2")
        ;
    // The fixed zero x size is re-applied, which keeps the electric arrow vertical after a reset.
    getElement("forceE")
        .setProperty("sizeX", "0")
        .setProperty("scalex", "0.2")
        .setProperty("scaley", "0.2")
        .setProperty("lineColor", "192,0,192")
        .setProperty("fillColor", "192,0,192")
        .setProperty("lineWidth", "2")
        ;
    getElement("forceM")
        .setProperty("scalex", "0.2")
        .setProperty("scaley", "0.2")
        .setProperty("lineColor", "BLUE")
        .setProperty("fillColor", "BLUE")
        .setProperty("lineWidth", "2")
        ;
    // Only the title is restored. Visibility stays tied to helpFlag, and the closing action stays
    // as set in createControl.
    getElement("helpBox")
        .setProperty("title", _simulation.translateString("View.helpBox.title","Help"))
        ;
    getElement("line1")
        .setProperty("value", _simulation.translateString("View.line1.value","\"Use the sliders to set the mass, charge, initial speed, and values of the fields.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line2")
        .setProperty("value", _simulation.translateString("View.line2.value","\"Each time you change one of the sliders, the simulation re-starts.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line3")
        .setProperty("value", _simulation.translateString("View.line3.value","\"The electric and magnetic fields are confined to the shaded region.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line4")
        .setProperty("value", _simulation.translateString("View.line4.value","\"The electric field is produced by a parallel-plate capacitor.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line5")
        .setProperty("value", _simulation.translateString("View.line5.value","\"The positive capacitor plate is red, and the negative plate is blue.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line5b")
        .setProperty("value", _simulation.translateString("View.line5b.value","\"Positive electric field is directed up; negative electric field is directed down.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line5c")
        .setProperty("value", _simulation.translateString("View.line5c.value","\"Positive magnetic field is directed out of the screen; negative magnetic field is into the screen.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line6")
        .setProperty("value", _simulation.translateString("View.line6.value","\"The electric force is shown as a purple arrow, and the magnetic force is shown as a blue arrow.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line7")
        .setProperty("value", _simulation.translateString("View.line7.value","\"You can completely reset the simulation using the Reset Simulation button.\""))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    getElement("line8")
        .setProperty("value", _simulation.translateString("View.line8.value","If you click in the graph area, you can read the coordinates in the yellow box at the bottom left."))
        .setProperty("editable", "false")
        .setProperty("font", "Dialog,BOLD,16")
        ;
    // All blocks are lifted before super.reset(), so after a reset propagateValues pushes every
    // model variable to the controls again.
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vxinit_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __plusy_canBeChanged__ = true;
    __minusy_canBeChanged__ = true;
    __Ey_canBeChanged__ = true;
    __Eyinit_canBeChanged__ = true;
    __Bz_canBeChanged__ = true;
    __Bzinit_canBeChanged__ = true;
    __helpLabel_canBeChanged__ = true;
    __helpFlag_canBeChanged__ = true;
    __showForce_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __redness_canBeChanged__ = true;
    __greenness_canBeChanged__ = true;
    __blueness_canBeChanged__ = true;
    __colorball_canBeChanged__ = true;
    // The base-class reset runs last, after this view's properties and flags are back in their
    // initial state.
    super.reset();
  }

}
