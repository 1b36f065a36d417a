// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the EJS runtime's simulation: runs the model's life cycle and plays it with a Swing
 * timer on the event thread.
 */
public abstract class Simulation {
  private static final Map<String, String> EJS_STRINGS = Map.of("Error", "Error", "ODEError.Continue",
      "The ODE solver failed. Ignore its further errors? (No goes on and asks again; Cancel pauses.)");
  private static String pathToLibrary;

  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs;
  private boolean autoplay;
  private int stepsPerDisplay = 1;
  private final Map<String, Runnable> descriptionPages = new LinkedHashMap<String, Runnable>();
  private final Timer timer = new Timer(0, event -> {
    for (int i = 0; i < stepsPerDisplay; i++) stepModel();
    view.update();
  });

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The runtime's own messages. */
  public static String getEjsString(String key) { return EJS_STRINGS.get(key); }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** No translations ship, so the default stands. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** The arguments that this program takes are read by the model's _common_initialization. */
  public void processArguments(String[] args) { }

  /** The base of the project's override: nothing more to translate. */
  protected void setViewLocale() { }

  /** The names of the view's windows. */
  public abstract List<String> getWindowsList();

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public void step() {
    stepModel();
    view.update();
  }

  /** Runs the constraints and shows the result. */
  public void update() {
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    view.initialize();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  private void stepModel() {
    model._stepModel();
    model._updateModel();
  }

  /**
   * Adds a page, found under the model directory, that the elements menu opens in a window of the
   * given size.
   */
  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.put(title, () -> {
      JEditorPane page = new JEditorPane();
      page.setContentType("text/html");
      page.setEditable(false);
      try (InputStream in = ResourceLoader.getResource(path).openStream()) { page.read(in, null); }
      catch (IOException exc) { exc.printStackTrace(); }
      JFrame window = new JFrame(title);
      window.add(new JScrollPane(page));
      window.setSize(width, height);
      window.setVisible(true);
    });
  }

  /** The description pages by title, each with what opens it. */
  public Map<String, Runnable> getDescriptionPages() { return descriptionPages; }
}
