// Stands in for the simulation runtime, which is not available: the applet that a page loads.
package org.colos.ejs.library;

import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.swing.ControlFrame;

public abstract class LauncherApplet extends JApplet {
  protected AbstractModel _model;
  protected Simulation _simulation;
  protected View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Shows the content of the view's window of that name inside this applet; the window stays hidden. */
  public void captureWindow(AbstractModel model, String windowName) {
    setContentPane(((ControlFrame) model.getView().getElement(windowName)).capture());
    validate();
  }

  public abstract void _reset();
  public abstract void _initialize();
}
