// Stands in for the simulation runtime, which is not available: a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> act("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply() {
    button.setText(text("text", -1));
    button.setEnabled(flag("enabled", -1, true));
  }
}
