package com.cydevia.jfc.common.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * A CellEditor that presents a centered JCheckBox for editing Boolean values
 * in a JTable.  The Boolean value of the CellEditor is set/get by/from
 * the JTable.
 */
public class BooleanEditor extends DefaultEditor implements ActionListener {

	/**
	 * Holds the same object as editorComponent, cast once so the code below needs no casts.
	 */
	private transient JCheckBox checkBox;


	/** Constructs a BooleanEditor instance. */
	public BooleanEditor() {
		super(new JCheckBox());
		clickCountToStart = 1;
		checkBox = (JCheckBox)editorComponent;
		checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		// Each toggle fires actionPerformed, which ends editing, so one click both changes the
		// value and finishes the edit.
		checkBox.addActionListener(this);
	}

	/**
	 * Sets the JTable cell Boolean value.
	 *
	 * @param value Boolean value.
	 */
	public void setValue(Object value) {
		// A null value, or text that does not read as a boolean, leaves the box unchecked.
		boolean selected = false;
		if (value != null) {
			if (value instanceof Boolean) {
				selected = ((Boolean)value).booleanValue();
			} else {
				try {
					// Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1"
					// gives false.
					selected = Boolean.valueOf(value.toString()).booleanValue();
				} catch (Exception ex) {}
			}
		}
		checkBox.setSelected(selected);
	}

	/** Handles actions originating from the Checkbox. */
	public void actionPerformed(ActionEvent e) {
		stopCellEditing();
	}

	/**
	 * Returns the JTable cell Boolean value.
	 *
	 * @return Boolean JTable cell value.
	 */
	public Object getCellEditorValue() {
		// Always a Boolean and never null, whatever value was passed to setValue.
		return new Boolean(checkBox.isSelected());
	}

    /** Returns a string form of the CellEditor. */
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
