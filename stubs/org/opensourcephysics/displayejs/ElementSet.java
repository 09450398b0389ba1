// Stands in for the simulation runtime, which is not available: a set of drawing elements.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements Drawable {
  public final List<Drawable> elements = new ArrayList<>();

  /** Keeps count elements, adding new ones made by element, and sets each with its index. */
  @SuppressWarnings("unchecked")
  public <T extends Drawable> void fill(int count, Supplier<T> element, ObjIntConsumer<T> setter) {
    while (elements.size() > count) elements.remove(count);
    while (elements.size() < count) elements.add(element.get());
    for (int i = 0; i < count; i++) setter.accept((T) elements.get(i), i);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D graphics) {
    for (Drawable element : elements) element.draw(panel, graphics);
  }
}
