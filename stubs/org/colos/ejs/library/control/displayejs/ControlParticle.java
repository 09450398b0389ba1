// Stands in for the simulation runtime, which is not available: a particle drawn on its drawing panel.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  @Override
  public Object getObject() { return particle; }

  @Override
  protected void apply() { set(particle, -1); }

  /** Sets the particle from the properties, or from their entry index in a set. */
  void set(InteractiveParticle element, int index) {
    element.x = number("x", index, 0);
    element.y = number("y", index, 0);
    element.sizex = number("sizex", index, 1);
    element.sizey = number("sizey", index, 1);
    element.fill = color("color", index, Color.red);
    element.edge = color("secondaryColor", index, Color.black);
    element.stroke = number("stroke", index, 1);
    element.visible = flag("visible", index, true);
  }
}
