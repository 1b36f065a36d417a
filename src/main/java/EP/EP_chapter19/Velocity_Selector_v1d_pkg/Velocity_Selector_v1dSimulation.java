/*
 * Connects the velocity-selector model to its view and sets up playback. The constructor wires
 * model, simulation and view to each other, then sets the frame rate, steps per display and
 * autoplay, and registers two description pages. setViewLocale assigns titles, sizes, formats and
 * help-text lines to named view elements through translateString, falling back to the built-in
 * text.
 */
package EP.EP_chapter19.Velocity_Selector_v1d_pkg;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class Velocity_Selector_v1dSimulation extends Simulation {
	
 /**
  * _replaceFrame is the model's _isStandalone flag.
  */
 public Velocity_Selector_v1dSimulation(Velocity_Selector_v1d _model, String _viewName, Frame _frame,
                               java.net.URL _codebase, boolean _replaceFrame) {
    translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
    // Any exception while reading the "osp_ejs" property counts as not running under the authoring
    // environment.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch(Exception _exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation = this;
    // The model's _view is assigned here, before the applet capture and the reset below need it.
    setView(_model._view = new Velocity_Selector_v1dView(this, _viewName, _frame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
    setFPS(24);
    // The model reports 1, so one model step is taken per frame at 24 frames per second.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches turn autoplay off and reset; the flag only changes which of the two happens
    // first.
    if (_replaceFrame) { setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
	// The pages are loaded by relative path, each at 558 by 355 pixels.
	addDescriptionPage("Velocity Selector", "./Velocity_Selector_v1d_Intro 1.html", 558, 355);
	addDescriptionPage("Activities", "./Velocity_Selector_v1d_Intro 2.html", 558, 355);
 } 

 /**
  * Lists the two windows, the main window and the help box, each by the element name the view
  * uses.
  */
 public List<String> getWindowsList() {
  List<String> _list = new ArrayList<String>();
   _list.add("MainWindow");
   _list.add("helpBox");
   return _list;
 }

 public String getMainWindow() { return "MainWindow"; }

 /**
  * Each element is looked up by name, and its translatable properties are set from
  * translateString(key, default). The defaults keep their literal surrounding quotes, except for
  * the "reset" text, the plot's x title, the help title and line8. Elements fetched without
  * setProperty carry no translatable text. The superclass method runs last, after these values are
  * applied.
  */
 protected void setViewLocale() {
    getView().getElement("MainWindow").setProperty("title",translateString("View.MainWindow.title","\"Velocity Selector\"")).setProperty("size",translateString("View.MainWindow.size","\"720,520\""));
    getView().getElement("RightPanel");
    getView().getElement("ButtonsPanel").setProperty("size",translateString("View.ButtonsPanel.size","\"220,480\""));
    getView().getElement("Force").setProperty("text",translateString("View.Force.text","\"show Force\""));
    getView().getElement("Mass").setProperty("format",translateString("View.Mass.format","\"Mass = 0.#\""));
    getView().getElement("Charge").setProperty("format",translateString("View.Charge.format","\"Charge = 0\""));
    getView().getElement("vInit").setProperty("format",translateString("View.vInit.format","\"initial velocity (in x-direction) = 0.#\""));
    getView().getElement("ElectricY").setProperty("format",translateString("View.ElectricY.format","\"y-component of electric field = 0.#\""));
    getView().getElement("MagneticZ").setProperty("format",translateString("View.MagneticZ.format","\"z-component of magnetic field = 0.#\""));
    getView().getElement("playpause").setProperty("textOn",translateString("View.playpause.textOn","\"Play\"")).setProperty("textOff",translateString("View.playpause.textOff","\"Pause\""));
    getView().getElement("step").setProperty("text",translateString("View.step.text","\"Step Forward\""));
    getView().getElement("reset").setProperty("text",translateString("View.reset.text","Reset Simulation"));
    getView().getElement("instructions");
    getView().getElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"Velocity Selector\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","Position (m)")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"Position (m)\""));
    getView().getElement("selector");
    getView().getElement("plusplate");
    getView().getElement("minusplate");
    getView().getElement("trail");
    getView().getElement("charge");
    getView().getElement("velocity");
    getView().getElement("forceE");
    getView().getElement("forceM");
    getView().getElement("helpBox").setProperty("title",translateString("View.helpBox.title","Help")).setProperty("size",translateString("View.helpBox.size","\"740,320\""));
    getView().getElement("line1").setProperty("value",translateString("View.line1.value","\"Use the sliders to set the mass, charge, initial speed, and values of the fields.\""));
    getView().getElement("line2").setProperty("value",translateString("View.line2.value","\"Each time you change one of the sliders, the simulation re-starts.\""));
    getView().getElement("line3").setProperty("value",translateString("View.line3.value","\"The electric and magnetic fields are confined to the shaded region.\""));
    getView().getElement("line4").setProperty("value",translateString("View.line4.value","\"The electric field is produced by a parallel-plate capacitor.\""));
    getView().getElement("line5").setProperty("value",translateString("View.line5.value","\"The positive capacitor plate is red, and the negative plate is blue.\""));
    getView().getElement("line5b").setProperty("value",translateString("View.line5b.value","\"Positive electric field is directed up; negative electric field is directed down.\""));
    getView().getElement("line5c").setProperty("value",translateString("View.line5c.value","\"Positive magnetic field is directed out of the screen; negative magnetic field is into the screen.\""));
    getView().getElement("line6").setProperty("value",translateString("View.line6.value","\"The electric force is shown as a purple arrow, and the magnetic force is shown as a blue arrow.\""));
    getView().getElement("line7").setProperty("value",translateString("View.line7.value","\"You can completely reset the simulation using the Reset Simulation button.\""));
    getView().getElement("line8").setProperty("value",translateString("View.line8.value","If you click in the graph area, you can read the coordinates in the yellow box at the bottom left."));
  super.setViewLocale();
  }

}
