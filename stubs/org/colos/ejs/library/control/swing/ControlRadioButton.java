// Stands in for the simulation runtime, which is not available: a radio button for a boolean variable;
// a click selects it, sets the variable true and runs the action.
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;
import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton button = new JRadioButton();

  public ControlRadioButton() {
    button.addActionListener(e -> {
      button.setSelected(true);
      changed("variable", true);
      act("action");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void apply() {
    button.setText(text("text", -1));
    button.setSelected(flag("variable", -1, false));
  }
}
