/*
 * Simulates a charged particle crossing a rectangular region of crossed electric (y) and magnetic
 * (z) fields, integrating x, y, vx, vy and t with an ODE solver from the Open Source Physics
 * numerics library. _stepModel copies the public variables into the solver's state array, takes
 * one step of length dt and copies the results back. _updateModel runs _constraints1, which turns
 * the fields on only inside the selector box, places the capacitor plates, restarts the run once
 * the particle leaves the ±1.2 square, and sets the trail color from the sign of q. The
 * _method_for_ methods are slider, button and size handlers that the view calls.
 */
package EP.EP_chapter19.Velocity_Selector_v1d_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class Velocity_Selector_v1d extends Model {
  /**
   * Velocity_Selector_v1dSimulation's constructor assigns both _simulation and _view on this
   * model, and the constructor below assigns them again.
   */
  public Velocity_Selector_v1dSimulation _simulation = null;
  public Velocity_Selector_v1dView _view = null;
  public Velocity_Selector_v1d _model = this;

  static {
    // Runs once when the class loads, so every instance shares the same data tool.
    ToolForData.setTool(new ToolForDataFull());
  }

  /**
   * Page names must match exactly, and several names are checked independently. Toggling "Evol
   * Page" also flags the solver for reinitialization, so the next step starts from the current
   * variables. An unknown name only prints a warning.
   */
  public void _setPageEnabled(String _pageName, boolean _value){
    boolean _found = false;
    if ("Init Page".equals(_pageName)){
      _found = true;
      _isEnabled_initialization1 = _value;
    }
    if ("Evol Page".equals(_pageName)){
      _found = true;
      _isEnabled_evolution1 = _value;
      _resetSolvers();
    }
    if ("Cons Page".equals(_pageName)){
      _found = true;
      _isEnabled_constraints1 = _value;
    }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }

  public static String _getEjsModel() {
    return "/EP/EP_chapter19/Velocity_Selector_v1d.xml";
  }

  public static String _getModelDirectory() {
    return "EP/EP_chapter19/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(720, 543);
  }

  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * "-_lookAndFeel" consumes the following argument as its value. Among the decoration flags, the
   * last one given wins. The method returns true on every path.
   */
  public static boolean _common_initialization(String[] _applicationArguments) {
    String _lookAndFeel = null;
    boolean _decorateFrames = true;

    if (_applicationArguments != null) { 
      for (int i = 0; i < _applicationArguments.length; i++) {
        if (_applicationArguments[i].equals("-_lookAndFeel")) { 
          i++;  _lookAndFeel = _applicationArguments[i];
        }
        else
        if (_applicationArguments[i].equals("-_decorateWindows")) { 
          _decorateFrames = true;
        }
        else
        if (_applicationArguments[i].equals("-_doNotDecorateWindows")) { 
          _decorateFrames = false;
        }
      }
    }
    if (_lookAndFeel != null){ OSPRuntime.setLookAndFeel(_decorateFrames,_lookAndFeel);
}
    // Lets resources given by relative names be found under the model directory.
    ResourceLoader.addSearchPath(_getModelDirectory()); 

    boolean _under_ejs = false;
    // A non-null "osp_ejs" property marks a run inside the authoring environment. If reading the
    // property throws, the run is treated as standalone.
    try {  
      if (System.getProperty("osp_ejs") != null) { 
        _under_ejs = true;
        Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
      }
    }
    catch(Exception _exc) { 
      _under_ejs = false;
    }
    // The optional "screen" property selects the default screen. A missing or non-numeric value is
    // swallowed by the empty catch.
    try {org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {}
    if (!_under_ejs) Simulation.setPathToLibrary("C:/Documents and Settings/user/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
    return true;
  }

  /** Main method */
  public static void main(String[] _applicationArguments)  {
    if (!_common_initialization(_applicationArguments)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    // The instance is not kept; its construction creates the simulation and the view.
    new Velocity_Selector_v1d(_applicationArguments);
  }

  /** Returns the component of the main window (null if initialization fails) */
  public static JComponent getModelPane(String[] _applicationArguments, JFrame parent)  {
    if (!_common_initialization(_applicationArguments)) return null;

    // Builds a standalone model whose view is named "MainWindow" and is attached to the given
    // parent frame.
    Model _model = new Velocity_Selector_v1d("MainWindow", parent, null, null, _applicationArguments, /*_isStandalone=*/true);
    return (JComponent) ((Velocity_Selector_v1dView) _model._getView()).getComponent("MainWindow");
  }

  public Velocity_Selector_v1d(){
    this(null, null, null, null, null, /*_isStandalone=*/false);
  }

  public Velocity_Selector_v1d(String[] _applicationArguments){
    this(null, null, null, null, _applicationArguments, /*_isStandalone*/ true);
  }

  public Velocity_Selector_v1d(String _simulationViewName, Frame _parentFrame, java.net.URL _codeBase,
    LauncherApplet _applet, String[] _applicationArguments, boolean _isStandalone) {
    __theArguments = _applicationArguments;
    __theApplet = _applet;


    // --- Check to see if language has comma as decimal separator
    NumberFormat _numberFormat = NumberFormat.getInstance();
    if (_numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols _decimalFormatSymbols = ((DecimalFormat)_numberFormat).getDecimalFormatSymbols();
      _decimalFormatSymbols.setDecimalSeparator('.');
    }

    // --- Creation and initialization of the simulation

    _simulation = new Velocity_Selector_v1dSimulation(this, _simulationViewName,_parentFrame,_codeBase,_isStandalone);
    _view = (Velocity_Selector_v1dView) _simulation.getView();
    // Arguments are processed only after the simulation and view exist.
    _simulation.processArguments(_applicationArguments);
  }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }

    /**
     * One model step per redraw; the simulation constructor passes this to setStepsPerDisplay.
     */
    public int _getPreferredStepsPerDisplay() {
    return 1;
  }
  /**
   * Restores every variable to its declared default and builds a new _ODE_evolution1. Its
   * constructor registers the new ODE under "Evol Page", replacing the old entry, so each reset
   * also brings back the EulerRichardson solver.
   */
  public void _resetModel() {
    // Reset variables
      _isEnabled_initialization1 = true;
      _isEnabled_evolution1 = true;
      _isEnabled_constraints1 = true;
    x = -1.0;
    y = 0.0;
    vx = 2.0;
    vxinit = 2.0;
    vy = 0.0;
    m = 1.0;
    q = 1.0;
    xmax = 0.6;
    xmin = -0.6;
    ymax = 0.4;
    ymin = -0.4;
    // The plates take their positions from ymax and ymin, so those two must be assigned first.
    plusy = ymax;
    minusy = ymin;
    Ey = 0.0;
    Eyinit = -0.5;
    Bz = 0.0;
    Bzinit = 0.0;
    helpLabel = "Show Help";
    helpFlag = false;
    showForce = true;
    t = 0.0;
    dt = 0.005;
    redness = 250;
    greenness = 250;
    blueness = 250;
      _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
      // _privateOdesList holds only the single "Evol Page" ODE.
      for (__PrivateODE __ode : _privateOdesList.values())
      __ode.__initializeSolver();
  }

  /**
   * The initialization page is empty. Solvers are set up afterwards, so they read the final
   * initial state and dt.
   */
  public void _initializeModel() {
          if (_isEnabled_initialization1) _initialization1();

    _initializeSolvers();
   }

  /**
   * Marks the ODE for reinitialization on its next step and resets the initial conditions held by
   * the external-apps handler.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.__resetSolver();
    _external.resetIC();
  }

  /**
   * _updateModel, which applies the constraints, is a separate call.
   */
  public void _stepModel() {
      if (_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
  }

  public void _updateModel() {
      if (_isEnabled_constraints1) _constraints1();
   }

  /**
   * After this call _stepModel dereferences a null ODE until _resetModel builds a new one.
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * Keyed by page name. Only the _ODE_evolution1 constructor fills it.
   */
  protected java.util.Hashtable<String,__PrivateODE> _privateOdesList = new java.util.Hashtable<String,__PrivateODE>();

  /**
   * For an unknown name, get returns null and the resulting exception is caught, so the method
   * returns null.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String name) {
    try { return _privateOdesList.get(name).__getEventSolver(); }
    catch (Exception exc) { return null; }
  }

  public void _setSolverClass(String name, Class<?> solverClass) { 
    try { _privateOdesList.get(name).__setSolverClass(solverClass); }
    catch (Exception exc) {
      System.err.println("There is no ODE with this name "+name);
    }
  }

  /**
   * No external applications are used, so these three hooks do nothing.
   */
  public String _externalInitCommand(String _id) {
    return null;
}

  public void _externalSetValues(boolean _isReady, ExternalApp _application) {
}

  public void _externalGetValues(boolean _isReady, ExternalApp _application) {
}

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  /** The x coordinate */
  public double x = -1;
  /** The y coordinate */
  public double y = 0;
  /** The x-component of velocity */
  public double vx = 2;
  /** The initial x-component of velocity */
  public double vxinit = 2;
  /** The y-component of velocity */
  public double vy = 0;
  /** The mass */
  public double m = 1;
  /** The charge */
  public double q = 1;
  /** The maximum (right) selector x coordinate */
  public double xmax = .6;
  /** The minimum (left) selector x coordinate */
  public double xmin = -.6;
  /** The maximum (top) selector y coordinate */
  public double ymax = .4;
  /** The minimum (bottom) selector y coordinate */
  public double ymin = -.4;
  /** The y coordinate of the positive plate */
  public double plusy = ymax;
  /** The y coordinate of the negative plate */
  public double minusy = ymin;
  /** The y-component of electric field */
  public double Ey = 0;
  /** The initial y-component of electric field */
  public double Eyinit = -.5;
  /** The z-component of magnetic field */
  public double Bz = 0;
  /** The initial z-component of magnetic field */
  public double Bzinit = 0;
  /** The text of the help button */
  public String helpLabel = "Show Help";
  /** Whether to show the helpBox */
  public boolean helpFlag = false;
  /** Whether to show the force arrows */
  public boolean showForce = true;
  /** Time */
  public double t = 0;
  /** Time step */
  public double dt = .005;
  /** red color value for the trail color */
  public int redness = 250;
  /** green color value for the trail color */
  public int greenness = 250;
  /** blue color value for the trail color */
  public int blueness = 250;
  /** A Color object for the trail color */
  public Object colorball = null;

  // Auxiliary variables
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

  // ODE objects

  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Empty; _initializeModel calls it only while the Init page is enabled.
   */
  public void _initialization1() {
  }

  /**
   * State vector order is [x, y, vx, vy, t]. Time is carried as the fifth variable with rate 1.
   */
  private class _ODE_evolution1 implements __PrivateODE {

    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    /**
     * __mustInitialize is set whenever a solver is created and cleared by __initializeSolver.
     * __mustReinitialize is set whenever the pushed state differs from the solver's copy.
     */
    private boolean __mustInitialize = true;
    private boolean __mustReinitialize = true;

    _ODE_evolution1(){
      __solverClass = org.opensourcephysics.numerics.rk.EulerRichardson.class;
      __instantiateSolver();
      // "Evol Page" is the key that _setPageEnabled, _getEventSolver and _setSolverClass rely on.
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
    public void __setSolverClass(Class<?> sClass) { 
      __solverClass = sClass;
      __instantiateSolver();
    }

    /**
     * The solver class must have a constructor taking an ODE, and it is found by reflection. If
     * construction fails, the stack trace is printed and __solver keeps its previous value. The
     * new state array starts at zeros, so __pushState flags reinitialization whenever any variable
     * is nonzero.
     */
    private void __instantiateSolver(){
      __state = new double[5];
      __pushState();
      try {  
        Class<?>[] parameterTypes = new Class<?>[] {ODE.class};
        Object[] argumentList = new Object[] {this};
        java.lang.reflect.Constructor<?> c = __solverClass.getDeclaredConstructor(parameterTypes);
        __solver = (ODESolverInterpolator)c.newInstance(argumentList);    
      }
      catch(Exception _exc) { 
        _exc.printStackTrace();
      }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    /**
     * Exceptions are disabled, so __stepODE checks the error value returned by step() for NaN
     * instead.
     */
    public void __initializeSolver(){
      __pushState();  
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(/*atol=*/0.001, /*rtol=*/0.001);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    /**
     * Copies the variables in the fixed state order and flags reinitialization on any change since
     * the last copy. For example, when begin() moves x back to -1 or a slider changes vx, the next
     * step calls reinitialize() before integrating.
     */
    private void __pushState(){
      int _index = 0;

      if (__state[_index]!=x) __mustReinitialize = true;
      __state[_index++] = x;
      if (__state[_index]!=y) __mustReinitialize = true;
      __state[_index++] = y;
      if (__state[_index]!=vx) __mustReinitialize = true;
      __state[_index++] = vx;
      if (__state[_index]!=vy) __mustReinitialize = true;
      __state[_index++] = vy;
      if (__state[_index]!=t) __mustReinitialize = true;
      __state[_index++] = t;
    }

    public void __resetSolver(){
        __mustReinitialize = true;
    }

    /**
     * Yes suppresses all further error dialogs for this ODE object, until _resetModel replaces it.
     * Cancel pauses the simulation. No continues, and the next NaN asks again.
     */
    private void __errorAction(){
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      Component _window = _view.getComponent(_simulation.getMainWindow());
      int _ans = JOptionPane.showConfirmDialog(_window,Velocity_Selector_v1dSimulation.getEjsString("ODEError.Continue"),Velocity_Selector_v1dSimulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
      if (_ans==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (_ans==JOptionPane.CANCEL_OPTION) _pause();
    }

    void __stepODE(){
      if (__mustInitialize) {
        __initializeSolver();
      }
      // Step size and tolerances are reapplied on every step, so a changed dt takes effect right
      // away.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(/*atol=*/0.001, /*rtol=*/0.001);
      __pushState();
      if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
      }
      double _error = __eventSolver.step();
      int _index = 0;

      // The values are read back in the same order that __pushState wrote them.
      x = __state[_index++]; // x
      y = __state[_index++]; // y
      vx = __state[_index++]; // vx
      vy = __state[_index++]; // vy
      t = __state[_index++]; // t
      

      if (Double.isNaN(_error)) __errorAction();
    }

    public double[] getState() { return __state; }

    /**
     * Applies the Lorentz force a = q(E + v×B)/m with E = (0, Ey) and B = (0, 0, Bz), so v×B =
     * (vy·Bz, −vx·Bz). Example with q=1, m=1, vx=2, Ey=−0.5, Bz=−0.25: ay = −0.5 − 2·(−0.25) = 0,
     * so the particle passes straight through when vx = Ey/Bz.
     */
    public void getRate(double[] _in, double[] _out){
      _out[_out.length-1] = 0;

      int _index = -1;
      double x = _in[++_index];
      double y = _in[++_index];
      double vx = _in[++_index];
      double vy = _in[++_index];
      double t = _in[++_index];

      _index = 0;
      _out[_index++] = vx;
      _out[_index++] = vy;
      _out[_index++] = q*vy*Bz/m;
      _out[_index++] = q*(Ey-(vx*Bz))/m;
      _out[_index++] = 1;
    } // end of getRate() method

  } // end of _evolution1 ODE class

  private interface __PrivateODE extends ODE {
     public ODEInterpolatorEventSolver __getEventSolver();
     public void __setSolverClass(Class<?> sClass);
     public void __initializeSolver();
  }

  /**
   * The inequalities are strict, so a particle exactly on an edge sees no field.
   */
  public void _constraints1() {
  // fields are on only while x,y is inside the selector region
      if (x < xmax && x > xmin && y < ymax && y > ymin)
      	{
      	Ey = Eyinit;
      	Bz = Bzinit;
      	}
      else //(ball is out of selector area so turn off fields)
      	{
      	Ey = 0;
      	Bz = 0;
      	}
    // place the capacitor plates according to the sign of the initial field
    if (Eyinit > 0)
    	{
    	plusy = ymin; //positive plate is at the bottom for positive fields
    	minusy = ymax;
    	}
    else if (Eyinit < 0)
    	{
      	plusy = ymax; //positive plate is at the top for negative fields
    	minusy = ymin;
    	}
    else
    	{
      	plusy = 10; //keep plate off the screen for no field
    	minusy = -10;
    	}

      
      //restart if the ball moves out of a specified area
      if (x > 1.2 || x < -1.2 || y < -1.2 || y > 1.2)
      	{
      	begin();
      	}
      //trace ball and color same as its charge
    	if (q > 0)
    		{
	   		redness = 250;
    		greenness = 0;
    		blueness = 0;
    		colorball = new Color(redness, greenness, blueness);
        	}
    	else if (q < 0)
    		{
	   		redness = 0;
    		greenness = 0;
    		blueness = 250;
    		colorball = new Color(redness, greenness, blueness);
        	}
    	else
    		{
	   		redness = 0;
    		greenness = 250;
    		blueness = 0;
    		colorball = new Color(redness, greenness, blueness);
    		}
      }
 

  /**
   * Puts the particle back at (−1, 0) moving at vxinit along x, with both fields off.
   * _constraints1 switches the fields on again once the particle enters the box.
   */
  public void begin() {
vx = vxinit;
vy = 0;
x = -1;
t = 0;
y = 0;
Ey = 0; 
Bz = 0;
_view.resetTraces();}
  /**
   * Changing mass, charge, initial speed or either field restarts the run, so a trail never mixes
   * two parameter sets.
   */
  public void _method_for_Mass_action() {
begin(); 
}
  public void _method_for_Charge_action() {
begin();
}
  public void _method_for_vInit_action() {
begin();
}
  /**
   * The selector box and both plates span the full xmax − xmin width; the box height is ymax −
   * ymin.
   */
  public double _method_for_selector_sizeX() {
return xmax - xmin;
}
  public double _method_for_selector_sizeY() {
return ymax - ymin;
}
  public double _method_for_plusplate_sizeX() {
return xmax - xmin;
}
  public double _method_for_minusplate_sizeX() {
return xmax - xmin;
}
  public void _method_for_ElectricY_action() {
begin();
}
  public void _method_for_MagneticZ_action() {
begin();
}
  public void _method_for_playpause_actionOn() {
_play();
}
  public void _method_for_playpause_actionOff() {
_pause();
}
  public void _method_for_step_action() {
_step();
}
  public void _method_for_reset_action() {
_reset();
}
  /**
   * Keeps helpFlag and the button text in step: the flag is true exactly when the label reads
   * "Hide Help".
   */
  public void _method_for_instructions_action() {
if(helpFlag){
helpFlag = false;
helpLabel = "Show Help";
}
else{
helpFlag = true;
helpLabel = "Hide Help";
}
}
  /**
   * The arrow components equal m times the accelerations in getRate: q·Ey for the electric force,
   * and q·(vy·Bz, −vx·Bz) for the magnetic force.
   */
  public double _method_for_forceE_sizeY() {
return q*Ey; 
}
  public double _method_for_forceM_sizeX() {
return q*vy*Bz; 
}
  public double _method_for_forceM_sizeY() {
return -q*vx*Bz; 
}
  /**
   * Closing the help window resets the same flag and label as the toggle, so the button stays
   * consistent.
   */
  public void _method_for_helpBox_onClosing() {
helpFlag = false;
helpLabel = "Show Help";
}
}
