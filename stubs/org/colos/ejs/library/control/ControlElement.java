// Stands in for the simulation runtime, which is not available: an element of the view. It keeps its
// properties as written and takes their values at each update of its EjsControl.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import javax.swing.BoxLayout;

public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> properties = new HashMap<>();
  /** True while apply() sets the element from its properties, so that no change is the user's. */
  protected boolean adjusting;

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  /** Sets the object from the current values of the properties. */
  protected abstract void apply();

  public ControlElement setProperty(String name, String value) {
    properties.put(name, value);
    if (name.equals("parent")) control.getElement(value).addChild(this);
    if (name.equals("layout")) {
      container().setLayout(value.equals("hbox") ? new BoxLayout(container(), BoxLayout.X_AXIS) : new BorderLayout());
    }
    refresh();
    return this;
  }

  void refresh() {
    adjusting = true;
    try {
      apply();
    } finally {
      adjusting = false;
    }
  }

  protected Container container() { return (Container) getObject(); }

  /** Adds the child's component at its position: south, center, east… */
  protected void addChild(ControlElement child) {
    String position = child.text("position", -1);
    container().add((Component) child.getObject(),
        position.isEmpty() ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  /** The property's value; with an index, an array gives that entry and anything else is the same for all. */
  protected Object value(String name, int index) {
    Object value = control.evaluate(properties.get(name));
    if (index < 0 || value == null || !value.getClass().isArray()) return value;
    return index < Array.getLength(value) ? Array.get(value, index) : null;
  }

  protected double number(String name, int index, double otherwise) {
    Object value = value(name, index);
    if (value instanceof Number number) return number.doubleValue();
    return value == null ? otherwise : Double.parseDouble(value.toString());
  }

  protected boolean flag(String name, int index, boolean otherwise) {
    Object value = value(name, index);
    return value == null ? otherwise : Boolean.parseBoolean(value.toString());
  }

  /** The text, without the quotes of a "quoted" constant; empty where the property is unset. */
  protected String text(String name, int index) {
    Object value = value(name, index);
    String text = value == null ? "" : value.toString();
    return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
  }

  /** A colour: a Color, "r,g,b", a colour's name, or null (no colour). */
  protected Color color(String name, int index, Color otherwise) {
    Object value = value(name, index);
    if (value == null) return otherwise;
    if (value instanceof Color color) return color;
    String[] rgb = value.toString().split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    try {
      return value.equals("null") ? null : (Color) Color.class.getField(value.toString()).get(null);
    } catch (ReflectiveOperationException e) {
      return otherwise;
    }
  }

  /** The user set the variable of this property. */
  protected void changed(String property, Object value) { control.userChange(properties.get(property), value); }

  /** Runs the action of this property, if there is one. */
  protected void run(String property) {
    String action = properties.get(property);
    if (action != null) control.call(action);
  }

  /** Runs the action of this property, then the element's second action. */
  protected void act(String property) {
    run(property);
    run("_ejs_SecondAction_");
  }

  protected boolean viewWasReset() { return control.wasReset; }

  protected Map<String, Double> numbers() { return control.numbers(); }

  /** The bounds of the default screen, or of the first where there is no such screen. */
  protected static Rectangle screen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
  }
}
