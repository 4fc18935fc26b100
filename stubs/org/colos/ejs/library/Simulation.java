// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/** Runs a model on a Swing timer and keeps its view up to date. */
public class Simulation {
  /** A page of the model's description, offered in the view's popup menu. */
  public record DescriptionPage(String title, String path, int width, int height) {}

  private static String pathToLibrary = null;
  protected TranslatorUtil translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  private Model model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false, autoplay = false, exited = false, ticking = false;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, e -> tick());
  private final List<DescriptionPage> descriptionPages = new ArrayList<>();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void play() { if (!exited) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** One frame: the steps, ending early once the model paused itself, then the view. */
  private void tick() {
    if (ticking || exited) return; // a modal dialog of the model lets the timer fire inside a tick
    ticking = true;
    try {
      for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
    } finally { ticking = false; }
  }

  /** One step and a view update; the play state stays as it is. */
  public void step() {
    model._stepModel();
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void updateAfterModelAction() {
    if (exited) return;
    model._updateModel();
    view.update();
  }

  /** Stops the model for good and lets it free its memory. */
  public void onExit() {
    pause();
    exited = true;
    model._freeMemory();
  }

  public String translateString(String key, String defaultValue) { return translatorUtil.translate(key, defaultValue); }

  /** A message of the runtime itself. */
  public String getEjsString(String key) {
    return ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res").getString(key);
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.add(new DescriptionPage(title, path, width, height));
  }
  public List<DescriptionPage> getDescriptionPages() { return descriptionPages; }

  /** The command line offers no option to the simulation itself: the model reads its own. */
  public void processArguments(String[] arguments) { }

  /** Lays out and repaints the view that the applet captured. */
  public void initEmersion() {
    if (!model._isApplet()) return;
    model._getApplet().validate();
    model._getApplet().repaint();
  }

  /** The hook of the language tool, which is not part of this stand-in. */
  protected void setViewLocale() { }
}
