package com.cydevia.jfc.common.editors;

import com.cydevia.jfc.common.CheckboxObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JRadioButton;

/**
 * A radio button TableCellEditor allowing both Boolean and
 * Object values.  Both the selection state and the label are
 * taken from the JTable cell value.
 */
public class RadioButtonEditor extends DefaultEditor implements ActionListener {

	private transient JRadioButton radioButton;

	/** Constructs a RadioButton Editor instance. */
	public RadioButtonEditor() {
		super(new JRadioButton());
		radioButton = (JRadioButton)editorComponent;
		radioButton.addActionListener(this);
	}

	/** Sets the JTable cell value. */
	public void setValue(Object value) {
		// Every input is turned into a CheckboxObject. Null gives a default one, a Boolean sets
		// only the selection, and any other value sets only the label from its toString.
		Object val = value;
		if (val == null) {
			val = new CheckboxObject();
		} else {
			if (!(val instanceof CheckboxObject)) {
				if (val instanceof Boolean) {
					val = new CheckboxObject(((Boolean)val).booleanValue());
				} else {
					val = new CheckboxObject(val.toString());
				}
			}
		}
		radioButton.setSelected(((CheckboxObject)val).isSelected());
		radioButton.setText(((CheckboxObject)val).getText());
	}

	/**
	 * Returns the JTable cell value.
	 *
	 * @return JTable cell value CheckboxObject.
	 */
	public Object getCellEditorValue() {
		// A new CheckboxObject is returned on every call, so both the selection and the label go
		// back into the cell.
		return new CheckboxObject(radioButton.isSelected(), radioButton.getText());
	}

	/** Handles actions originating from the RadioButton. */
	public void actionPerformed(ActionEvent e) {
		// Each click ends editing straight away, so the changed state does not wait for focus to
		// leave the cell.
		stopCellEditing();
	}

    /** Returns a string form of the Object. */
    public String toString() {
        return "new " + getClass().getName() + "()";
	}

    /** writeExtenal external serialization implementation */
    public void writeExternal(ObjectOutput out) throws IOException {
    }
    /** readExtenal external serialization implementation */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    }

}
