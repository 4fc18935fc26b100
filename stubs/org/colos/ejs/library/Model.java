// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library;

/** The base of a generated model: the hooks its simulation calls, and the run controls. */
public abstract class Model {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _updateModel();
  public abstract void _stepModel();
  public abstract void _freeMemory();

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _step() { _getSimulation().step(); }
  public boolean _isPlaying() { return _getSimulation().isPlaying(); }
  public boolean _isPaused() { return _getSimulation().isPaused(); }
  public void _onExit() { _getSimulation().onExit(); }
}
