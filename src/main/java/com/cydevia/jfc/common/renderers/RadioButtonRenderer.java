package com.cydevia.jfc.common.renderers;

import com.cydevia.jfc.common.CheckboxObject;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JRadioButton;

/**
 * Use the subRenderer (default = {@link JRadioButton}) to display selection data. The default for
 * the sub renderer is {@link JRadioButton}.
 */
public class RadioButtonRenderer extends DefaultRenderer {
  /**
   * Initialized after super(...) returns, so the cast sees the JRadioButton passed to the
   * superclass constructor.
   */
  private transient JRadioButton radioButton = (JRadioButton)subRenderer;

  public RadioButtonRenderer() {
    // JRadioButton is default
    super(new JRadioButton());
    radioButton.setBorderPainted(true);
    // by default there is no text
    radioButton.setText(null);
  }

  /**
   * Every input becomes a CheckboxObject: a Boolean sets the selection, other objects go through
   * toString, and null uses the no-arg CheckboxObject.
   */
  public void setValue(Object value) {
    // accept CheckboxObject, Boolean or String
    if (value == null) {
      value = new CheckboxObject();
    } else if ((value instanceof CheckboxObject) == false) {
      if (value instanceof Boolean) {
        value = new CheckboxObject(((Boolean)value).booleanValue());
      } else {
        value = new CheckboxObject(value.toString());
      }
    }
    radioButton.setSelected(((CheckboxObject)value).isSelected());
    // Replaces the null text set in the constructor on every call.
    radioButton.setText(((CheckboxObject)value).getText());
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
