// Stands in for the simulation runtime, which is not available: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  /** Its layout is set when the property is; nothing else of it changes. */
  @Override
  protected void apply() { }
}
