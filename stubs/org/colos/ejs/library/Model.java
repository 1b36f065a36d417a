// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library;

import java.awt.Window;

import org.opensourcephysics.display.OSPRuntime;

/**
 * Stand-in for the EJS runtime's model base: the life-cycle steps that the simulation runs and the
 * controls that a model hands on to its simulation.
 */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _step() { _getSimulation().step(); }

  public void _reset() { _getSimulation().reset(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  /**
   * Stops playing and frees the model, then ends the program; in an applet or a launcher it only
   * disposes the simulation's windows.
   */
  public void _onExit() {
    _pause();
    _freeMemory();
    if (!_isApplet() && !OSPRuntime.isLauncherMode()) System.exit(0);
    for (String name : _getSimulation().getWindowsList()) {
      ((Window) _getView().getElement(name).getObject()).dispose();
    }
  }
}
