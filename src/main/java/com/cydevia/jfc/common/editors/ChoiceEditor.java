package com.cydevia.jfc.common.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A CellEditor which displays a JComboBox with a set of selectable objects.  The selectable objects
 * can set and get via the <code>getOptions</code> and <code>setOptions</code> methods.  The
 * selected object stored in the JComboBox can be get/set in the same fashion as other CellEditors.
 *
 */
public class ChoiceEditor extends DefaultEditor implements ActionListener {

	private transient JComboBox comboBox;


	public ChoiceEditor() {
		this(new Vector());
	}

	/**
	 * The Vector must not be null, since toArray is called on it directly.
	 */
	public ChoiceEditor(Vector options) {
		this(options.toArray());
	}

	public ChoiceEditor(Object[] options) {
		super(new JComboBox(options));
		comboBox = (JComboBox)editorComponent;
		comboBox.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
		comboBox.addActionListener(this);
	}

	public void setValue(Object value) {
		// The combo box is not editable, so a value that is not among the options is ignored and
		// the selection stays as it was. A null value clears the selection.
		comboBox.setSelectedItem(value);
	}

	public Object getCellEditorValue() {
		return comboBox.getSelectedItem();
	}

	/** Handles actions originating from the JComboBox. */
	public void actionPerformed(ActionEvent e) {
		stopCellEditing();
	}

    /** Sets the selectable objects from a Vector. */
	public void setOptions(Vector newOptions) {
		// A null Vector leaves the current options as they are.
		if (newOptions == null) {
			return;
		}
		setOptions(newOptions.toArray());
	}

	/** Sets the selectable objects from an array; null entries are skipped. */
	public void setOptions(Object[] newOptions) {
		if (newOptions == null) {
			return;
		}
		// The new list replaces the old one and does not add to it. Null entries are skipped, so
		// {"A", null, "B"} gives two items.
		comboBox.removeAllItems();
		for (int i = 0; i < newOptions.length; i++) {
			Object obj = newOptions[i];
			if (obj == null) continue;
			comboBox.addItem(obj);
		}
	}

    /** Returns the array of selectable objects. */
    public Object[] getOptions() {
		// Builds a new array in display order, so changing it does not affect the combo box.
		Vector options = new Vector();
		for (int i = 0; i < comboBox.getItemCount(); i++) {
			options.addElement(comboBox.getItemAt(i));
		}
		return options.toArray();
	}

    /** Returns a string form of the Object. */
    public String toString() {
        // Produces constructor source text. Options "A" and "B" give new
        // com.cydevia.jfc.common.editors.ChoiceEditor(new Object[]{"A","B"}).
        String result = "new " + getClass().getName() + "(";
        result = result + "new Object[]{";
        Object opts[] = getOptions();
        for (int i = 0; i < opts.length; i++) {
            result = result + "\"" + opts[i].toString() + "\"";
            if (i != opts.length -1) {
                result = result + ",";
            }
        }
        result = result + "}";
        result = result + ")";
        return result;
	}

    /** writeExtenal external serialization implementation */
    public void writeExternal(ObjectOutput out) throws IOException {
        // Only the option list is stored; the selected item is not.
        out.writeObject(getOptions());
    }
    /** readExtenal external serialization implementation */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // writeExternal stores an Object[]; a Vector is accepted as well
        Object options = in.readObject();
        // Any other non-null type fails with a ClassCastException. A null object leaves the
        // options unchanged.
        if (options instanceof Vector) {
            setOptions((Vector)options);
        } else {
            setOptions((Object[])options);
        }
    }
}
