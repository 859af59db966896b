package com.cydevia.jfc.common.editors;

import com.cydevia.jfc.common.NumericDocument;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.NumberFormat;

import javax.swing.JTextField;

/**
 * A CellEditor that edits the JTable cell contents with an
 * editable JTextField.  While it can handle any object as
 * input, it always creates a java.lang.Number value if possible. It uses
 * a <code>NumberFormat</code> to parse or format an input or output
 * Number string to be used by the JTextField.
 * <p>
 * A Number is formatted by <code>NumberFormat.format(Object)</code>; any
 * other &lt;Object&gt;.toString() is parsed by
 * <code>NumberFormat.parseObject()</code> and the parsed Number is displayed
 * by the JTextField.  If this fails, the CellEditor instance is empty.
 * When used in a JTable, a null is the result if the text is parsed
 * with an exception.
 *
 * see java.text.NumberFormat
 */
public class NumberEditor extends DefaultEditor implements ActionListener {

	private transient JTextField textField;
	private transient NumberFormat formatter;

	/** Constructs a NumberEditor. */
	public NumberEditor() {
		super(new JTextField());
		textField = (JTextField)editorComponent;
		// From here on, everything typed goes into the NumericDocument.
		textField.setDocument(new NumericDocument());
		textField.addActionListener(this);
	}

	/**
	 * Sets the CellEditor value.  Can be a java.lang.Number or valid number format
	 * string.
	 *
	 * @param value CellEditor number value.
	 */
	public void setValue(Object value) {
		String value1 = "";
		if (value != null) {
			// The formatter is created the first time either method needs it, using the default
			// locale.
			if (formatter == null) {
				formatter = NumberFormat.getNumberInstance();
			}
			try {
				if (value instanceof Number) {
					// A Number is formatted without grouping, since the NumericDocument refuses
					// ',': 1234567 shows as "1234567".
					NumberFormat plain = (NumberFormat)formatter.clone();
					plain.setGroupingUsed(false);
					value1 = plain.format(value);
				} else {
					// Other input is parsed and then printed with toString, not format. So "1,234"
					// shows as "1234", and "12abc" shows as "12", because parsing stops at the
					// first non-numeric character.
					value1 = formatter.parseObject(value.toString()).toString();
				}
			} catch (Exception ex) {}
		}
		textField.setText(value1);
	}

	/**
	 * Returns the CellEditor value.  The value is used as a JTable cell value.
	 *
	 * @return Number JTable cell value.
	 */
	public Object getCellEditorValue() {
		// The result is a Long when the text holds a whole number and a Double otherwise: "3"
		// gives 3L and "3.5" gives 3.5. Empty or unparsable text gives null.
		Object value1 = textField.getText();
		if (value1 != null) {
			if (formatter == null) {
				formatter = NumberFormat.getNumberInstance();
			}
			try {
				value1 = formatter.parseObject(value1.toString());
			} catch (Exception ex) {
				value1 = null;
			}
		}
		return value1;
	}

    /** Handle actions generated from the TextField. */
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
