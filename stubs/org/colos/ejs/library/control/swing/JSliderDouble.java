// Stands in for the simulation runtime, which is not available: the slider of a ControlSlider, whose
// positions are thousandths of the value.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
}
