package com.cydevia.jfc.common.renderers;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JLabel;

/**
 * Use the subRenderer (default = {@link JLabel}) to display string data. The default for the sub
 * renderer is {@link JLabel}.
 */
public class TextRenderer extends DefaultRenderer {

  /**
   * Assigned after super(...) returns, so the cast sees the JLabel created in the constructor.
   */
  private transient JLabel textLabel = (JLabel)subRenderer;

  /**
   * Create a TextRenderer.
   */
  public TextRenderer() {
    // JLabel is default
    super(new JLabel());
    // by default there is no icon
    textLabel.setIcon(null);
  }

  public void setValue(Object value) {
    // Null shows as empty text, not the string "null".
    textLabel.setText(value == null ? "" : value.toString());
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
