// Stands in for the simulation runtime, which is not available: the base of a model.
package org.colos.ejs.library;

/** A model: its simulation runs reset(), initialize(), step() and update(), and _freeMemory() on exit. */
public abstract class AbstractModel {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void _resetSolvers();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();

  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _onExit() { getSimulation().exit(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
