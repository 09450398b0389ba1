// Stands in for the simulation runtime, which is not available: the view's variables, its elements
// by name, the targets of their actions, and the listeners that hand a changed variable to the view.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class EjsControl {
  static int defaultScreen;
  private final Simulation simulation;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  boolean wasReset;

  /** The value of a view variable. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Simulation simulation, String tabName, Frame frame) { this.simulation = simulation; }

  /** The screen that windows are placed on. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** Sets every variable of the view from the model. */
  public abstract void propagateValues();

  /** Writes the view variable of that name to the model. */
  public abstract void read(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** The view adds its elements itself: nothing is prepared for them. */
  public void initialize() { }

  /** While false, a changed variable does not reach the model. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Where the user's files are: this model reads none. */
  public void setUserCodebase(URL codebase) { }

  /** Offers the simulation's description pages on the right-click menu of each drawing panel. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D panel) simulation.addDescriptionMenu(panel);
    }
  }

  /** method is apply("name"): a change of the variable hands name to read(name). */
  public void addListener(String variable, String method) {
    listeners.put(variable, method.substring(method.indexOf('"') + 1, method.lastIndexOf('"')));
  }

  /** After the first reset, the windows that wait for it show. */
  public void reset() { wasReset = true; }

  public void update() {
    Simulation.onSwing(() -> {
      propagateValues();
      for (ControlElement element : elements.values()) element.refresh();
    });
  }

  public void setValue(String name, Object value) { values.put(name, value); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public String getString(String name) { return (String) values.get(name); }

  public Object getObject(String name) { return values.get(name); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** A property's value: %name% or a variable's name is the variable, %target.method()% is called. */
  Object evaluate(String property) {
    if (property == null) return null;
    if (property.length() > 1 && property.startsWith("%") && property.endsWith("%")) {
      String expression = property.substring(1, property.length() - 1);
      return expression.endsWith("()") ? call(expression) : values.get(expression);
    }
    return values.containsKey(property) ? values.get(property) : property;
  }

  /** Calls target.method(), or the simulation's method() where no target is named. */
  Object call(String expression) {
    int dot = expression.indexOf('.');
    Object target = dot < 0 ? simulation : targets.get(expression.substring(0, dot));
    try {
      return (dot < 0 ? Simulation.class : target.getClass())
          .getMethod(expression.substring(dot + 1, expression.indexOf('('))).invoke(target);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(expression, e);
    }
  }

  /** The user changed a variable through a control. */
  void userChange(String variable, Object value) {
    values.put(variable, value);
    String name = listeners.get(variable);
    if (updateSimulation && name != null) read(name);
  }

  /** The numeric variables, for formulas. */
  Map<String, Double> numbers() {
    Map<String, Double> numbers = new HashMap<>();
    values.forEach((name, value) -> {
      if (value instanceof Number number) numbers.put(name, number.doubleValue());
    });
    return numbers;
  }
}
