// Stands in for the simulation runtime, which is not available: what a DrawingPanel2D draws.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D graphics);
}
