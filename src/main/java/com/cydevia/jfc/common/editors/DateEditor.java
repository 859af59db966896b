package com.cydevia.jfc.common.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTextField;

/**
 * A CellEditor that edits the JTable cell contents with an
 * editable JTextField.  While it can handle any object as
 * input, it always creates a java.util.Date value if possible. It uses
 * a <code>DateFormat</code> to parse or format an input or output
 * Date string to be used by the JTextField.
 * <p>
 * If &lt;Object&gt;.toString() is parsed by
 * <code>DateFormat.parseObject()</code> without an exception, and formatted
 * by <code>DateFormat.format(Object)</code> without an exception, the
 * resulting Date string is displayed by the JTextField.  Otherwise
 * the CellEditor instance is empty.  When used in a JTable, a null
 * is the result if &lt;String&gt;.toString() is parsed with an exception.
 *
 * see java.text.DateFormat
 */
public class DateEditor extends DefaultEditor implements ActionListener {

	private transient JTextField textField;
	private transient DateFormat formatter;

	/** Constructs a DateEditor. */
	public DateEditor() {
		super(new JTextField());
		textField = (JTextField)editorComponent;
		textField.addActionListener(this);
	}

	/**
	 * Sets the CellEditor value.  Can be a java.util.Date or valid date format
	 * string.
	 *
	 * @param value CellEditor date value.
	 */
	public void setValue(Object value) {
		// Null input, or input that cannot be parsed, leaves the text field empty.
		String value1 = "";
		if (value != null) {
			// The formatter is created the first time either setValue or getCellEditorValue needs
			// it. It uses the default date style of the default locale.
			if (formatter == null) {
				formatter = DateFormat.getDateInstance();
			}
			try {
				if (value instanceof Date) {
					value1 = formatter.format(value);
				} else {
					// Text that is not a Date is parsed and then formatted again, so it is shown
					// in the formatter's own style.
					value1 = formatter.format(formatter.parseObject(value.toString()));
				}
			} catch (Exception ex) {}
		}
		textField.setText(value1);
	}

	/**
	 * Returns the CellEditor value.  The value is used as a JTable cell value.
	 *
	 * @return Date JTable cell value.
	 */
	public Object getCellEditorValue() {
		// Empty or unparsable text gives null, since parseObject throws on failure. A date-only
		// formatter drops the time of day, so a Date set here comes back as the start of that day.
		Object value1 = textField.getText();
		if (value1 != null) {
			if (formatter == null) {
				formatter = DateFormat.getDateInstance();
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
