// Stands in for the simulation runtime, which is not available: elementnumber segments, each from
// (x, y) to (x+sizex, y+sizey).
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlArrowSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply() {
    set.fill((int) number("elementnumber", -1, 1), InteractivePoligon::new, (segment, i) -> {
      double x = number("x", i, 0), y = number("y", i, 0);
      segment.x = new double[] {x, x + number("sizex", i, 1)};
      segment.y = new double[] {y, y + number("sizey", i, 1)};
      segment.color = color("color", i, Color.black);
      segment.stroke = number("stroke", i, 1);
      segment.visible = flag("visible", i, true);
    });
  }
}
