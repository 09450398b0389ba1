// Stands in for the simulation runtime, which is not available: a slider for a variable from minimum to
// maximum. ticks N marks N even steps, both ends included; with closest, a value snaps to them.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final double POSITIONS = 1000; // slider positions to a unit of the value
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (adjusting) return;
      changed("variable", value());
      act("dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  private double value() {
    double minimum = number("minimum", -1, 0), value = slider.getValue() / POSITIONS;
    int ticks = (int) number("ticks", -1, 0);
    if (ticks < 2 || !flag("closest", -1, false)) return value;
    double step = (number("maximum", -1, 1) - minimum) / (ticks - 1);
    return minimum + Math.round((value - minimum) / step) * step;
  }

  @Override
  protected void apply() {
    double minimum = number("minimum", -1, 0), maximum = number("maximum", -1, 1), value = number("variable", -1, minimum);
    int ticks = (int) number("ticks", -1, 0);
    slider.setOrientation("VERTICAL".equals(text("orientation", -1)) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
    slider.getModel().setRangeProperties((int) Math.round(value * POSITIONS), 0,
        (int) Math.round(minimum * POSITIONS), (int) Math.round(maximum * POSITIONS), false);
    slider.setPaintTicks(ticks > 1);
    if (ticks > 1) slider.setMajorTickSpacing((int) Math.round((maximum - minimum) * POSITIONS / (ticks - 1)));
    String format = text("format", -1);
    if (format.isEmpty()) return;
    String shown = new DecimalFormat(format).format(value);
    if (!(slider.getBorder() instanceof TitledBorder border && border.getTitle().equals(shown))) {
      slider.setBorder(BorderFactory.createTitledBorder(shown));
    }
  }
}
