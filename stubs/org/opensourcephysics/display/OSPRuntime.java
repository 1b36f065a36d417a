// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Stand-in for the Open Source Physics runtime settings: the look and feel, and the launcher. */
public class OSPRuntime {

  /**
   * Sets an installed look and feel by its name in any case, or by class name; decorate sets
   * decorated frames and dialogs.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) name = info.getClassName();
    }
    try { UIManager.setLookAndFeel(name); }
    catch (Exception exc) { System.err.println("Warning: no look and feel named " + name); }
  }

  /** No launcher is present. */
  public static boolean isLauncherMode() { return false; }
}
