// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for the EJS runtime's applet launcher. No applet host exists here, so it is a plain panel
 * that a page, or a host's frame, holds.
 */
public class LauncherApplet extends JPanel {

  public LauncherApplet() {
    super(new BorderLayout());
  }

  /** Moves the contents of the model's window of that name into this panel; the window never shows. */
  public void captureWindow(Model model, String name) {
    add(((ControlFrame) model._getView().getElement(name)).capture());
  }
}
