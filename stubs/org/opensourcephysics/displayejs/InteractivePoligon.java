// Stands in for the simulation runtime, which is not available: a line through the points (x[i], y[i]).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon implements Drawable {
  public double[] x = {}, y = {};
  public double stroke = 1;
  public Color color;
  public boolean visible = true;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    if (!visible || color == null || x.length < 2) return;
    Path2D line = new Path2D.Double();
    line.moveTo(panel.toPixelX(x[0]), panel.toPixelY(y[0]));
    for (int i = 1; i < x.length; i++) line.lineTo(panel.toPixelX(x[i]), panel.toPixelY(y[i]));
    graphics.setColor(color);
    graphics.setStroke(new BasicStroke((float) stroke));
    graphics.draw(line);
  }
}
