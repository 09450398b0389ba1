// Stands in for the simulation runtime, which is not available: a panel that draws its drawables in
// world units; square keeps one unit the same length on both axes.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  private final List<Drawable> drawables = new ArrayList<>();
  private double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  private boolean square;

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public void setWorld(double xmin, double xmax, double ymin, double ymax, boolean square) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    this.square = square;
  }

  public double getXMin() { return xmin; }

  public double getXMax() { return xmax; }

  /** Pixels to a world unit along x or y. */
  private double unit(boolean alongX) {
    double x = getWidth() / (xmax - xmin), y = getHeight() / (ymax - ymin);
    return square ? Math.min(x, y) : alongX ? x : y;
  }

  public double toPixelX(double x) { return getWidth() / 2.0 + (x - (xmin + xmax) / 2) * unit(true); }

  public double toPixelY(double y) { return getHeight() / 2.0 - (y - (ymin + ymax) / 2) * unit(false); }

  public double toWorldX(int x) { return (xmin + xmax) / 2 + (x - getWidth() / 2.0) / unit(true); }

  public double toWorldY(int y) { return (ymin + ymax) / 2 - (y - getHeight() / 2.0) / unit(false); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D graphics = (Graphics2D) g;
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, graphics);
  }
}
