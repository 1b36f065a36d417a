import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;

import EP.EP_chapter19.Velocity_Selector_v1d_pkg.Velocity_Selector_v1d;

/** A host program that starts the simulation in a LauncherApplet and puts the applet in a frame. */
public class AppletHost {
  public static void main(String[] args) {
    Velocity_Selector_v1d._common_initialization(args);
    LauncherApplet applet = new LauncherApplet();
    new Velocity_Selector_v1d(null, null, null, applet, args, false);
    JFrame frame = new JFrame("Velocity Selector");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(applet);
    frame.setSize(Velocity_Selector_v1d._getEjsAppletDimension());
    frame.setVisible(true);
  }
}
