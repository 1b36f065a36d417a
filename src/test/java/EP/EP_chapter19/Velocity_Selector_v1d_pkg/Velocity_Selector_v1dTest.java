/*
 * Drives the velocity-selector simulation through its own Swing controls, then checks the model's
 * fields and the pixels of the rendered plot. Most tests call start, act on the event thread
 * through onEdt so that clicks, slider changes and steps run where the view expects them, and then
 * read model fields or paint the plot into an image. The model and view fields are shared between
 * start, the test body and closeWindows, which runs after each test to stop the timer and dispose
 * every window. The helpers map world coordinates to pixels with the plot's own transform, so the
 * colour checks name places in metres rather than pixels.
 */
package EP.EP_chapter19.Velocity_Selector_v1d_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.EulerRichardson;

/** The simulation's jobs, through the model as main builds it, under a display (Xvfb). */
class Velocity_Selector_v1dTest {
  /**
   * Expected pixel colours. The 250-valued RED and BLUE are the ball's and trail's colours, while
   * the pure Color.RED and Color.BLUE are checked at the plates, y = ±0.4, so the two kinds of
   * colour stay distinguishable.
   */
  private static final Color SELECTOR = new Color(255, 255, 128);
  private static final Color PURPLE = new Color(192, 0, 192);
  private static final Color RED = new Color(250, 0, 0);
  private static final Color BLUE = new Color(0, 0, 250);

  /**
   * Set by start or by the applet test; closeWindows reads model to pause it, so it must be the
   * instance whose timer is running.
   */
  private Velocity_Selector_v1d model;
  private Velocity_Selector_v1dView view;

  /**
   * Runs the static setup before the constructor, in the same order AppletHost uses.
   */
  private void start() {
    Velocity_Selector_v1d._common_initialization(new String[0]);
    model = new Velocity_Selector_v1d(new String[0]);
    view = model._view;
  }

  /**
   * Pausing stops the timer so it cannot step the model after the test ends. Disposing every
   * window, including help and description pages, matters because later tests scan
   * Window.getWindows and would otherwise find windows left by earlier tests.
   */
  @AfterEach
  void closeWindows() throws Exception {
    if (model != null) model._pause();
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  @Test
  void startShowsThePausedSelectorAndItsControls() throws Exception {
    start();
    JFrame window = (JFrame) view.MainWindow;
    assertTrue(window.isShowing());
    assertEquals("Velocity Selector", window.getTitle());
    assertEquals(720, window.getWidth());
    assertEquals(520, window.getHeight());
    assertTrue(model._simulation.isPaused());
    PlottingPanel2D plot = view.plottingPanel;
    // The plot spans -1 to 1 metres on both axes.
    assertArrayEquals(new double[] {-1, 1, -1, 1}, new double[] {plot.minimumX, plot.maximumX, plot.minimumY, plot.maximumY});
    assertEquals("Velocity Selector", plot.title);
    assertEquals("Position (m)", plot.titleX);
    assertEquals("Position (m)", plot.titleY);
    BufferedImage image = render(plot);
    // The selector fills at least the box out to ±0.59 by ±0.35, and x = 0.65 is already outside
    // it.
    assertEquals(SELECTOR, colorAt(image, -0.59, -0.35));
    assertEquals(SELECTOR, colorAt(image, 0.59, 0.35));
    assertEquals(Color.WHITE, colorAt(image, 0.65, 0.2));
    assertEquals(Color.RED, colorAt(image, 0, 0.4));
    assertEquals(Color.BLUE, colorAt(image, 0, -0.4));
    // The ball starts at (-1, 0) and still covers a point 0.012 m to its left.
    assertEquals(RED, colorAt(image, -1.012, 0));
    assertEquals(Color.DARK_GRAY, colorAt(image, -0.8, 0));
    List<String> labels = new ArrayList<String>();
    // Buttons give their text and sliders their border title, so this list follows the panel's
    // order of components.
    for (Component control : view.ButtonsPanel.getComponents()) labels.add(label(control));
    assertEquals(List.of("show Force", "Mass = 1", "Charge = 1", "initial velocity (in x-direction) = 2",
        "y-component of electric field = -0.5", "z-component of magnetic field = 0",
        "Play", "Step Forward", "Reset Simulation", "Show Help"), labels);
    assertTrue(view.Force.isSelected());
  }

  @Test
  void playMovesTheBallUntilPausedAndRestartsItOnceItLeaves() throws Exception {
    start();
    onEdt(() -> view.playpause.doClick(0));
    // Polls for up to five seconds until the timer has advanced time.
    waitUntil(() -> model.t > 0.05);
    onEdt(() -> assertEquals("Pause", view.playpause.getText()));
    assertEquals(Set.of(RED.getRGB()), trailColors());
    onEdt(() -> view.playpause.doClick(0));
    double t = model.t;
    onEdt(() -> assertEquals("Play", view.playpause.getText()));
    // If time has not moved after 300 ms, the pause really stopped the timer.
    Thread.sleep(300);
    assertEquals(t, model.t);
    // Steps until t wraps back to 0, keeping x from before the restarting step. With vx = 2 and dt
    // = 0.005, each step moves x by 0.01, so the restart must come when one more step would pass x
    // = 1.2.
    onEdt(() -> {
      double x = model.x;
      while (model.t > 0) {
        x = model.x;
        model._step();
      }
      assertTrue(x + model.vx * model.dt > 1.2);
    });
    assertEquals(-1, model.x);
    assertEquals(0, model.y);
    // The restart also cleared the trail.
    assertEquals(Set.of(), trailColors());
  }

  @Test
  void stepForwardTakesExactlyOneStep() throws Exception {
    start();
    onEdt(() -> view.step.doClick(0));
    // One step at vx = 2 and dt = 0.005 gives x = -1 + 0.01 = -0.99 and t = 0.005.
    assertEquals(-1 + 2 * 0.005, model.x, 1e-12);
    assertEquals(0.005, model.t, 1e-12);
    assertEquals(0, model.y);
    assertTrue(model._simulation.isPaused());
  }

  @Test
  void resetBringsEverythingBackAndPauses() throws Exception {
    start();
    // All changes, 50 steps, play and reset run in one event-thread task, so the timer cannot step
    // between them.
    onEdt(() -> {
      view.Mass.setValue(19);
      view.Charge.setValue(2);
      view.vInit.setValue(30);
      view.ElectricY.setValue(15);
      view.MagneticZ.setValue(5);
      for (int i = 0; i < 50; i++) model._step();
      view.playpause.doClick(0);
      view.reset.doClick(0);
    });
    assertTrue(model._simulation.isPaused());
    // Order: m, q, vxinit, Eyinit, Bzinit, x, y, vx, vy, t.
    assertArrayEquals(new double[] {1, 1, 2, -0.5, 0, -1, 0, 2, 0, 0},
        new double[] {model.m, model.q, model.vxinit, model.Eyinit, model.Bzinit, model.x, model.y, model.vx, model.vy, model.t});
    onEdt(() -> {
      assertEquals("Play", view.playpause.getText());
      assertEquals("Mass = 1", label(view.Mass));
      assertEquals("Charge = 1", label(view.Charge));
      assertEquals("initial velocity (in x-direction) = 2", label(view.vInit));
      assertEquals("y-component of electric field = -0.5", label(view.ElectricY));
      assertEquals("z-component of magnetic field = 0", label(view.MagneticZ));
    });
    assertEquals(Set.of(), trailColors());
  }

  @Test
  void eachSliderSetsItsVariableAndRestartsTheRun() throws Exception {
    start();
    JSliderDouble[] sliders = {view.Mass, view.Charge, view.vInit, view.ElectricY, view.MagneticZ};
    int[] ticks = {19, 2, 30, 7, 12};
    for (int i = 0; i < sliders.length; i++) {
      JSliderDouble slider = sliders[i];
      int tick = ticks[i];
      onEdt(() -> {
        for (int step = 0; step < 50; step++) model._step();
        slider.setValue(tick);
      });
      // Every slider change restarts the run, even after 50 steps have moved the ball.
      assertArrayEquals(new double[] {-1, 0, 0}, new double[] {model.x, model.y, model.t});
    }
    // Ticks 19, 2, 30, 7 and 12 give m = 2, q = -1, vxinit = 4, Ey = -0.3 and Bz = 0.2.
    assertArrayEquals(new double[] {2, -1, 4, -0.3, 0.2}, new double[] {model.m, model.q, model.vxinit, model.Eyinit, model.Bzinit}, 1e-12);
    // The restart takes vx from the new vxinit.
    assertEquals(4, model.vx, 1e-12);
    onEdt(() -> {
      assertEquals("Mass = 2", label(view.Mass));
      assertEquals("Charge = -1", label(view.Charge));
      assertEquals("y-component of electric field = -0.3", label(view.ElectricY));
      // Tick 9 gives Bz = -0.1. The title must fit between the border's insets, or the label would
      // be cut.
      view.MagneticZ.setValue(9);
      TitledBorder border = (TitledBorder) view.MagneticZ.getBorder();
      Insets insets = border.getBorderInsets(view.MagneticZ);
      assertEquals("z-component of magnetic field = -0.1", border.getTitle());
      assertTrue(view.MagneticZ.getFontMetrics(border.getTitleFont()).stringWidth(border.getTitle())
          < view.MagneticZ.getWidth() - insets.left - insets.right);
      // A step, as while playing, leaves the knob that the user holds where it is.
      view.MagneticZ.setValueIsAdjusting(true);
      view.MagneticZ.setValue(15);
      model._step();
      view.MagneticZ.setValueIsAdjusting(false);
      // The step did not move the knob back, so tick 15 still gives Bz = 0.5.
      assertEquals(0.5, model.Bzinit, 1e-12);
    });
  }

  @Test
  void chargeColoursTheBallAndTheFieldSignPlacesThePlates() throws Exception {
    start();
    int[] chargeTicks = {2, 3, 4};
    // Charge ticks 2, 3 and 4 give q = -1, 0 and 1, which colour the ball blue, green and red.
    Color[] colors = {BLUE, new Color(0, 250, 0), RED};
    for (int i = 0; i < chargeTicks.length; i++) {
      int tick = chargeTicks[i];
      onEdt(() -> {
        view.Charge.setValue(tick);
        model._step();
      });
      assertEquals(colors[i], model.colorball);
      assertEquals(Set.of(colors[i].getRGB()), trailColors());
      // Checked just below the ball's centre, 0.015 m down, so the pixel is the ball's and not an
      // arrow's.
      assertEquals(colors[i], colorAt(render(view.plottingPanel), model.x, model.y - 0.015));
    }
    int[] fieldTicks = {7, 15, 10};
    // With a negative field (tick 7) the plus plate is at 0.4. A positive field (tick 15) swaps
    // the plates, and zero field (tick 10) moves both to ±10, outside the ±1 plot.
    double[][] plates = {{0.4, -0.4}, {-0.4, 0.4}, {10, -10}};
    for (int i = 0; i < fieldTicks.length; i++) {
      int tick = fieldTicks[i];
      onEdt(() -> view.ElectricY.setValue(tick));
      assertArrayEquals(plates[i], new double[] {model.plusy, model.minusy});
    }
    BufferedImage image = render(view.plottingPanel);
    // With the plates moved away, the selector's colour shows where they were drawn.
    assertEquals(SELECTOR, colorAt(image, 0, 0.395));
    assertEquals(SELECTOR, colorAt(image, 0, -0.395));
  }

  @Test
  void theBallPassesStraightWhenTheForcesCancelAndCirclesInTheMagneticFieldAlone() throws Exception {
    start();
    onEdt(() -> {
      // These ticks balance the electric and magnetic forces, so y stays 0 at every step.
      view.ElectricY.setValue(5);
      view.vInit.setValue(40);
      view.MagneticZ.setValue(9);
      boolean inside = false;
      while (model.x < 0.7) {
        model._step();
        assertEquals(0, model.y, 1e-9);
        // Bz is non-zero for at least one step, so the ball really crossed the magnetic region
        // instead of reaching x = 0.7 with no field acting on it.
        inside |= model.Bz != 0;
      }
      assertTrue(inside);
      view.ElectricY.setValue(10);
      view.vInit.setValue(10);
      view.MagneticZ.setValue(20);
      while (model.Bz == 0) model._step();
      double centreX = model.x;
      // With m = 1, vx = 2, |q| = 1 and Bz = 1, r = mv/(|q|B) gives 2.
      double radius = model.m * model.vx / (Math.abs(model.q) * model.Bz);
      assertEquals(2, radius, 1e-12);
      while (model.Bz != 0) {
        assertEquals(radius, Math.hypot(model.x - centreX, model.y + radius), 1e-4);
        model._step();
      }
      // The ball leaves the field well below the axis, so the circle really bent it.
      assertTrue(model.y < -0.1);
    });
  }

  @Test
  void showForceHidesAndShowsTheForceArrows() throws Exception {
    start();
    // 45 steps of 0.01 put the ball at x = -0.55, inside the selector.
    onEdt(() -> { for (int i = 0; i < 45; i++) model._step(); });
    // Inside the selector the electric force qEy = -0.5 points down.
    assertEquals(PURPLE, colorAt(render(view.plottingPanel), model.x, model.y - 0.07));
    onEdt(() -> view.Force.doClick(0));
    assertFalse(model.showForce);
    // Both arrows follow the showForce flag.
    assertFalse(view.forceE.visible || view.forceM.visible);
    assertEquals(SELECTOR, colorAt(render(view.plottingPanel), model.x, model.y - 0.07));
    onEdt(() -> view.Force.doClick(0));
    assertTrue(view.forceE.visible && view.forceM.visible);
    assertEquals(PURPLE, colorAt(render(view.plottingPanel), model.x, model.y - 0.07));
  }

  @Test
  void showHelpOpensTheHelpWindowUntilTheButtonOrClosingHidesIt() throws Exception {
    start();
    JFrame help = (JFrame) view.helpBox;
    assertFalse(help.isShowing());
    onEdt(() -> view.instructions.doClick(0));
    assertTrue(help.isShowing());
    assertEquals("Help", help.getTitle());
    assertEquals("Hide Help", view.instructions.getText());
    // The help text is shown as 10 text fields, one per line.
    List<JTextField> lines = find(help, JTextField.class);
    assertEquals(10, lines.size());
    assertEquals("Use the sliders to set the mass, charge, initial speed, and values of the fields.", lines.get(0).getText());
    onEdt(() -> view.instructions.doClick(0));
    assertFalse(help.isShowing());
    assertEquals("Show Help", view.instructions.getText());
    onEdt(() -> view.instructions.doClick(0));
    assertTrue(help.isShowing());
    // Closing the window by its frame control also clears helpFlag and resets the button label,
    // just as the button does.
    onEdt(() -> help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING)));
    assertFalse(help.isShowing());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
  }

  @Test
  void callersControlPagesAndSolvers() throws Exception {
    start();
    // Both output streams go into one buffer, so the warnings can be found whichever stream prints
    // them.
    String output = captured(() -> {
      model._setPageEnabled("Evol Page", false);
      model._step();
      // While the page is disabled, a step leaves x where it was.
      assertEquals(-1, model.x);
      model._setPageEnabled("Evol Page", true);
      model._step();
      assertEquals(-0.99, model.x, 1e-12);
      model._setPageEnabled("Nope", false);
      model._setSolverClass("Nope", EulerRichardson.class);
    });
    assertTrue(output.contains("_setPageEnabled() warning. Page not found: Nope"));
    assertTrue(output.contains("There is no ODE with this name Nope"));
    assertNull(model._getEventSolver("Nope"));
    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    model.m = 0;
    // With zero mass, the solver's step returns NaN and leaves an error message.
    assertTrue(Double.isNaN(solver.step()));
    assertNotNull(solver.getErrorMessage());
  }

  @Test
  void pressingInThePlotShowsTheCoordinatesUnderTheMouse() throws Exception {
    start();
    PlottingPanel2D plot = view.plottingPanel;
    JLabel box = find(plot, JLabel.class).get(0);
    // A press at world (0, 0) shows a yellow box in the bottom-left corner holding the coordinates
    // under the mouse.
    onEdt(() -> plot.dispatchEvent(mouse(plot, MouseEvent.MOUSE_PRESSED, 0, 0, false)));
    assertTrue(box.isVisible());
    assertEquals(plot.getHeight(), box.getY() + box.getHeight());
    assertEquals(0, box.getX());
    assertEquals(Color.YELLOW, box.getBackground());
    // Pixel coordinates are truncated to whole pixels, so the world values read back match only to
    // 0.01.
    assertArrayEquals(new double[] {0, 0}, coordinates(box), 0.01);
    onEdt(() -> plot.dispatchEvent(mouse(plot, MouseEvent.MOUSE_DRAGGED, 0.5, -0.5, false)));
    assertArrayEquals(new double[] {0.5, -0.5}, coordinates(box), 0.01);
    onEdt(() -> plot.dispatchEvent(mouse(plot, MouseEvent.MOUSE_RELEASED, 0.5, -0.5, false)));
    assertFalse(box.isVisible());
  }

  @Test
  void theElementsMenuOpensEachDescriptionPage() throws Exception {
    start();
    // A right-button press flagged as a popup trigger opens the elements menu.
    onEdt(() -> view.plottingPanel.dispatchEvent(mouse(view.plottingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, true)));
    List<JMenuItem> items = new ArrayList<JMenuItem>();
    for (Window window : Window.getWindows()) {
      for (JPopupMenu menu : find(window, JPopupMenu.class)) if (menu.isShowing()) items.addAll(find(menu, JMenuItem.class));
    }
    assertEquals(List.of("Velocity Selector", "Activities"), List.of(items.get(0).getText(), items.get(1).getText()));
    String[] texts = {"passes straight through the selector", "Find the magnetic field"};
    for (int i = 0; i < 2; i++) {
      JMenuItem item = items.get(i);
      onEdt(() -> item.doClick(0));
      JFrame page = null;
      for (Window window : Window.getWindows()) {
        // The page is found as a showing window that has an editor pane and is titled with the
        // item's text.
        if (window.isShowing() && !find(window, JEditorPane.class).isEmpty() && item.getText().equals(((JFrame) window).getTitle())) page = (JFrame) window;
      }
      assertNotNull(page);
      assertEquals(558, page.getWidth());
      assertEquals(355, page.getHeight());
      assertTrue(find(page, JEditorPane.class).get(0).getText().replaceAll("\\s+", " ").contains(texts[i]));
    }
  }

  @Test
  void getModelPaneShowsTheSimulationInTheCallersFrame() throws Exception {
    JFrame frame = new JFrame();
    JComponent pane = Velocity_Selector_v1d.getModelPane(new String[0], frame);
    // The model fills the caller's frame, and the returned pane is that frame's content pane.
    assertSame(frame.getContentPane(), pane);
    assertTrue(frame.isShowing());
    PlottingPanel2D plot = find(frame, PlottingPanel2D.class).get(0);
    JButton play = playButton(frame);
    int[] before = pixels(render(plot));
    onEdt(() -> play.doClick(0));
    // Plays for half a second, then pauses, so the ball has moved when the plot is rendered.
    Thread.sleep(500);
    onEdt(() -> play.doClick(0));
    assertEquals("Play", play.getText());
    assertFalse(Arrays.equals(before, pixels(render(plot))));
  }

  @Test
  void theAppletHoldsTheSimulationWhileTheMainWindowStaysHidden() throws Exception {
    LauncherApplet applet = new LauncherApplet();
    model = new Velocity_Selector_v1d(null, null, null, applet, new String[0], false);
    assertFalse(model._view.MainWindow.isShowing());
    // The applet holds the same plot and play button objects that the hidden main window was built
    // with.
    assertSame(model._view.plottingPanel, find(applet, PlottingPanel2D.class).get(0));
    assertSame(model._view.playpause, playButton(applet));
  }

  // Helpers

  private static void onEdt(Runnable action) throws Exception {
    // Blocks until the action has run. An assertion failing inside the action reaches the test
    // wrapped by invokeAndWait, so the test still fails.
    SwingUtilities.invokeAndWait(action);
  }

  private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
    // Waits at most 100 × 50 ms = 5 s, then asserts, so a timeout fails the test instead of
    // hanging.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Restores both streams in the finally block, so a throwing action still leaves System.out and
   * System.err as they were.
   */
  private static String captured(Runnable action) {
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    System.setErr(new PrintStream(bytes, true));
    try { action.run(); }
    finally {
      System.setOut(out);
      System.setErr(err);
    }
    return bytes.toString();
  }

  /**
   * Depth-first search: a parent comes before its children, so get(0) returns the outermost match.
   */
  private static <T> List<T> find(Container root, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component child : root.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  private static JButton playButton(Container root) {
    // Matches only while the button reads "Play", that is, while the simulation is paused; returns
    // null if no button matches.
    for (JButton button : find(root, JButton.class)) if ("Play".equals(button.getText())) return button;
    return null;
  }

  private static String label(Component control) {
    if (control instanceof AbstractButton) return ((AbstractButton) control).getText();
    // A control that is not a button must be a component with a TitledBorder, or the casts throw.
    return ((TitledBorder) ((JComponent) control).getBorder()).getTitle();
  }

  private static BufferedImage render(JComponent component) throws Exception {
    // The component must already be laid out; a zero width or height makes the image constructor
    // throw.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> {
      Graphics2D g = image.createGraphics();
      component.paint(g);
      g.dispose();
    });
    return image;
  }

  private static int[] pixels(BufferedImage image) {
    // Pixels in row-major order, compared whole to detect any change.
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  private Color colorAt(BufferedImage image, double x, double y) {
    // Uses the view's plot transform, so it is only meaningful for images rendered from
    // view.plottingPanel.
    Point2D pixel = view.plottingPanel.toPixels().transform(new Point2D.Double(x, y), null);
    return new Color(image.getRGB((int) pixel.getX(), (int) pixel.getY()));
  }

  /** The colours of the trail alone. */
  private Set<Integer> trailColors() throws Exception {
    // An ARGB image starts fully transparent (every pixel 0), so each non-zero pixel is one the
    // trail drew, and an empty set means the trail is cleared.
    BufferedImage image = new BufferedImage(view.plottingPanel.getWidth(), view.plottingPanel.getHeight(), BufferedImage.TYPE_INT_ARGB);
    onEdt(() -> view.trail.draw(view.plottingPanel, image.createGraphics()));
    Set<Integer> colors = new HashSet<Integer>();
    for (int pixel : pixels(image)) if (pixel != 0) colors.add(pixel);
    return colors;
  }

  private static MouseEvent mouse(PlottingPanel2D plot, int id, double x, double y, boolean popup) {
    Point2D pixel = plot.toPixels().transform(new Point2D.Double(x, y), null);
    // The popup flag and button 3 make a menu trigger; otherwise it is a plain left-button event
    // at the world point's pixel.
    return new MouseEvent(plot, id, System.currentTimeMillis(), popup ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK,
        (int) pixel.getX(), (int) pixel.getY(), 1, popup, popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
  }

  private static double[] coordinates(JLabel box) {
    // The box text is split on whitespace, and the values are read from words 2 and 5.
    String[] words = box.getText().trim().split("\\s+");
    return new double[] {Double.parseDouble(words[2]), Double.parseDouble(words[5])};
  }
}
