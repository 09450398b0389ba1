// Stands in for the simulation runtime, which is not available: a set of drawing elements.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements Drawable {
  public final List<Drawable> elements = new ArrayList<>();

  /** Keeps the first count elements, and adds new ones up to count. */
  public void resize(int count, Supplier<? extends Drawable> element) {
    while (elements.size() > count) elements.remove(count);
    while (elements.size() < count) elements.add(element.get());
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    for (Drawable element : elements) element.draw(panel, graphics);
  }
}
