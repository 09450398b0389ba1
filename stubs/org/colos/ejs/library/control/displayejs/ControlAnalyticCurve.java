// Stands in for the simulation runtime, which is not available: a curve of points samples of its
// variable from min to max, at (functionx, functiony) of the view's numeric variables, evaluated by exp4j.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;
import java.util.Map;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlAnalyticCurve extends ControlElement {
  private final InteractivePoligon curve = new InteractivePoligon();

  @Override
  public Object getObject() { return curve; }

  @Override
  protected void apply() {
    curve.color = color("color", -1, Color.black);
    curve.stroke = number("stroke", -1, 1);
    curve.visible = flag("visible", -1, true);
    String variable = text("variable", -1), functionX = text("functionx", -1), functionY = text("functiony", -1);
    if (variable.isEmpty() || functionX.isEmpty() || functionY.isEmpty()) return;
    Map<String, Double> numbers = numbers();
    Expression x = formula(functionX, variable, numbers), y = formula(functionY, variable, numbers);
    int points = (int) number("points", -1, 100);
    double min = number("min", -1, 0), max = number("max", -1, 1);
    curve.x = new double[points];
    curve.y = new double[points];
    for (int i = 0; i < points; i++) {
      double value = min + (max - min) * i / (points - 1);
      curve.x[i] = x.setVariable(variable, value).evaluate();
      curve.y[i] = y.setVariable(variable, value).evaluate();
    }
  }

  private static Expression formula(String function, String variable, Map<String, Double> numbers) {
    return new ExpressionBuilder(function.replace("Math.", "")).variables(numbers.keySet()).variable(variable)
        .build().setVariables(numbers);
  }
}
