// Stands in for the simulation runtime, which is not available: elementnumber particles.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticleSet extends ControlParticle {
  private final ElementSet set = new ElementSet();

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply() {
    set.fill((int) number("elementnumber", -1, 1), InteractiveParticle::new, this::set);
  }
}
