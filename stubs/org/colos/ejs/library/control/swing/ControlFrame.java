// Stands in for the simulation runtime, which is not available: a window of the view. With exit, closing
// it runs onExit and ends the program; with waitForReset, it shows after the view's first reset.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        run("onExit");
        if (flag("exit", -1, false)) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container container() { return frame.getContentPane(); }

  /** Hands the window's content to an applet; the window stays hidden from then on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }

  /** Size and location are set when they are given, so that the user may move and resize the window. */
  @Override
  public ControlElement setProperty(String name, String value) {
    super.setProperty(name, value);
    String[] pair = text(name, -1).split(",");
    if (pair.length == 2 && (name.equals("size") || name.equals("location"))) {
      int x = Integer.parseInt(pair[0].trim()), y = Integer.parseInt(pair[1].trim());
      if (name.equals("size")) frame.setSize(x, y);
      else frame.setLocation(screen().x + x, screen().y + y);
    }
    return this;
  }

  @Override
  protected void apply() {
    frame.setTitle(text("title", -1));
    Color background = color("background", -1, null);
    if (background != null) frame.getContentPane().setBackground(background);
    boolean visible = flag("visible", -1, false) && !captured && (viewWasReset() || !flag("waitForReset", -1, false));
    if (frame.isVisible() != visible) frame.setVisible(visible);
  }
}
