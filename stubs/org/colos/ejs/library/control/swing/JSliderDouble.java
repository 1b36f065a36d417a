// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the EJS runtime's slider over doubles: a JSlider whose titled border shows the
 * formatted value. With closest, the value snaps to ticks evenly spaced values. Only the user's
 * changes reach the change listeners.
 */
public class JSliderDouble extends JSlider {
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  double minimum;
  double maximum = 1;
  double value;
  int ticks;
  boolean closest;
  String format = "0.##";
  private boolean setting;

  public JSliderDouble() {
    title.setTitleFont(getFont().deriveFont(Font.PLAIN, 10f));
    setBorder(title);
  }

  /** The slider's steps across the range. */
  private int steps() { return closest && ticks > 1 ? ticks - 1 : 1000; }

  /** Shows the value that the program set, telling no listener. */
  void showValue() {
    setting = true;
    setMaximum(steps());
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * steps()));
    setting = false;
    showTitle();
  }

  @Override protected void fireStateChanged() {
    if (setting) return;
    value = minimum + getValue() * (maximum - minimum) / steps();
    showTitle();
    super.fireStateChanged();
  }

  /** The format's text before the number pattern stays in front of the sign. */
  private void showTitle() {
    int start = format.replace('#', '0').indexOf('0');
    title.setTitle(format.substring(0, start) + new DecimalFormat(format.substring(start)).format(value));
    repaint();
  }
}
