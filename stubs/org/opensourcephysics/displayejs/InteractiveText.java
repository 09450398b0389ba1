// Stands in for the simulation runtime, which is not available: a text at (x, y). position SOUTH puts the
// point at the text's bottom centre, NORTH at its top centre, NORTH_EAST at its top right corner, and
// anything else at its centre.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText implements Drawable {
  public double x, y;
  public String text = "", position = "";
  public Color color;
  public boolean visible = true;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    if (!visible || color == null) return;
    FontMetrics metrics = graphics.getFontMetrics();
    double share = position.endsWith("EAST") ? 1 : position.endsWith("WEST") ? 0 : 0.5;
    double below = position.startsWith("NORTH") ? metrics.getAscent()
        : position.startsWith("SOUTH") ? -metrics.getDescent() : (metrics.getAscent() - metrics.getDescent()) / 2.0;
    graphics.setColor(color);
    graphics.drawString(text, (float) (panel.toPixelX(x) - share * metrics.stringWidth(text)), (float) (panel.toPixelY(y) + below));
  }
}
