import javax.swing.JFrame;

import EP.EP_chapter19.Velocity_Selector_v1d_pkg.Velocity_Selector_v1d;

/** A host program that shows the simulation in a frame of its own, through getModelPane. */
public class FrameHost {
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    Velocity_Selector_v1d.getModelPane(args, frame);
  }
}
