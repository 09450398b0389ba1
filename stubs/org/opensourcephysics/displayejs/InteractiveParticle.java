// Stands in for the simulation runtime, which is not available: an ellipse centred at (x, y), sizex by
// sizey world units, filled with fill and edged with edge (null: none).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle implements Drawable {
  public double x, y, sizex, sizey, stroke = 1;
  public Color fill, edge;
  public boolean visible = true;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    if (!visible) return;
    double left = panel.toPixelX(x - sizex / 2), top = panel.toPixelY(y + sizey / 2);
    Ellipse2D shape = new Ellipse2D.Double(left, top, panel.toPixelX(x + sizex / 2) - left, panel.toPixelY(y - sizey / 2) - top);
    if (fill != null) {
      graphics.setColor(fill);
      graphics.fill(shape);
    }
    if (edge != null) {
      graphics.setColor(edge);
      graphics.setStroke(new BasicStroke((float) stroke));
      graphics.draw(shape);
    }
  }
}
