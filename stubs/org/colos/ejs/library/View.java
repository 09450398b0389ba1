// Stands in for the simulation runtime, which is not available: what the simulation calls on a view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  void reset();
  void update();
}
