package com.cydevia.jfc.common.renderers;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.NumberFormat;

import javax.swing.JLabel;

/**
 * Use the subRenderer (default = {@link JLabel}) to display numeric data. The numeric data is
 * formatted by the default {@link NumberFormat}. The default for the sub renderer is right aligned
 * {@link JLabel}.
 */
public class NumberRenderer extends DefaultRenderer {

  /**
   * Field initializers run after super(...) returns, so this cast sees the JLabel handed to the
   * superclass constructor.
   */
  private transient JLabel textLabel = (JLabel)subRenderer;
  private transient NumberFormat formatter;

  /**
   * Create a NumberRenderer
   */
  public NumberRenderer() {
    // JLabels is default
    super(new JLabel());
    // turn right aligned
    textLabel.setHorizontalAlignment(JLabel.RIGHT);
    // by default there is no icon
    textLabel.setIcon(null);
  }

  /**
   * Null, and any value that fails to parse or format, leaves the label empty.
   */
  public void setValue(Object value) {
    // use default number formatter
    String text = "";
    if (value != null) {
      if (formatter == null) {
        formatter = NumberFormat.getNumberInstance();
      }
      try {
        // Non-numbers are parsed and then reformatted, e.g. "1234.5" shows as "1,234.5" in an
        // English locale.
        if (value instanceof Number) {
          text = formatter.format(value);
        } else {
          // parse and reformat
          text = formatter.format(formatter.parseObject(value.toString()));
        }
      } catch (Exception e) {
      }
    }
    textLabel.setText(text);
  }

  /**
   * @see Object#toString().
   */
  public String toString() {
    return "new " + getClass().getName() + "()";
  }

  /**
   * @see Externalizable#writeExternal(ObjectOutput).
   */
  public void writeExternal(ObjectOutput out) throws IOException {
  }

  /**
   * @see Externalizable#readExternal(ObjectInput).
   */
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
  }
}
