// Stands in for the simulation runtime, which is not available: a text drawn on its drawing panel.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {
  private final InteractiveText text = new InteractiveText();

  @Override
  public Object getObject() { return text; }

  @Override
  protected void apply() { set(text, -1); }

  /** Sets the text from the properties, or from their entry index in a set. */
  void set(InteractiveText element, int index) {
    element.x = number("x", index, 0);
    element.y = number("y", index, 0);
    element.text = text("text", index);
    element.position = text("elementposition", index);
    element.color = color("color", index, Color.black);
    element.visible = flag("visible", index, true);
  }
}
