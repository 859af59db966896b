package com.cydevia.jfc.common.editors;

import com.cydevia.jfc.common.CheckboxObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JCheckBox;

/**
 * A CellEditor which displays a JCheckBox allowing Boolean edits.  Both the
 * selection state and the label are taken from the JTable cell value.
 */
public class CheckboxEditor extends DefaultEditor implements ActionListener {

	private transient JCheckBox checkBox;


	/**
	 * Constructs a CheckboxEditor instance.
	 */
	public CheckboxEditor() {
		super(new JCheckBox());
		clickCountToStart = 1;
		// Holds the same object as editorComponent, cast once so the code below needs no casts.
		checkBox = (JCheckBox)editorComponent;
		checkBox.addActionListener(this);
		// This class defines no key methods itself, so the KeyListener methods come from
		// DefaultEditor.
		checkBox.addKeyListener(this);
	}

	/**
	 * Sets the JTable cell value.
	 *
	 * @param value JTable cell value, Boolean, CheckboxObject or any other
	 *        value.
	 */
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
		checkBox.setSelected(((CheckboxObject)val).isSelected());
		checkBox.setText(((CheckboxObject)val).getText());
	}

	/**
	 * Returns the JTable cell value.
	 *
	 * @return JTable cell value CheckboxObject.
	 */
	public Object getCellEditorValue() {
		// A new CheckboxObject is returned on every call, holding both the selection and the
		// label.
		return new CheckboxObject(checkBox.isSelected(), checkBox.getText());
	}

	/**
	 * Handles actions originating from the JCheckBox.
	 */
	public void actionPerformed(ActionEvent e) {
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
