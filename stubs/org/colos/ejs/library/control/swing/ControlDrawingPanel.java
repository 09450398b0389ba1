// Stands in for the simulation runtime, which is not available: a drawing panel over the world bounds
// minimumX…maximumY. A mouse drag sets its x and y variables in world units and runs dragaction.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public ControlDrawingPanel() {
    panel.addMouseMotionListener(new MouseAdapter() {
      @Override
      public void mouseDragged(MouseEvent e) {
        changed("x", panel.toWorldX(e.getX()));
        changed("y", panel.toWorldY(e.getY()));
        act("dragaction");
      }
    });
  }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((Drawable) child.getObject()); }

  @Override
  protected void apply() {
    panel.setWorld(number("minimumX", -1, -1), number("maximumX", -1, 1), number("minimumY", -1, -1),
        number("maximumY", -1, 1), flag("square", -1, false));
    panel.setBackground(color("background", -1, Color.white));
    panel.repaint();
  }
}
