// Stands in for the simulation runtime, which is not available: elementnumber texts.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlTextSet extends ControlText {
  private final ElementSet set = new ElementSet();

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply() {
    set.fill((int) number("elementnumber", -1, 1), InteractiveText::new, this::set);
  }
}
