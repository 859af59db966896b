package com.cydevia.jfc.common.editors;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * A MultiOptionEditor displays a set of radio buttons that allow the user
 * to choose one of a set of specified option labels.
 * <p>
 * The orientation of the radiobutton set can be vertical or horizontal.
 */
public class MultiOptionEditor extends DefaultEditor implements ActionListener {

	private transient JPanel radioPanel;
	private transient LinkedHashMap optionsTable;
	private transient ButtonGroup group;


	/** Constructs a MultiOptionEditor instance with no options. */
	public MultiOptionEditor() {
		this(new Vector());
	}

	/** Constructs a MultiOptionEditor instance with a Vector of options. */
	public MultiOptionEditor(Vector radioItems) {
		this(radioItems.toArray());
	}

	/** Constructs a MultiOptionEditor instance from an array of options. */
	public MultiOptionEditor(Object[] radioItems) {
		// GridLayout(0, 1) means any number of rows in one column, which lays the buttons out
		// vertically.
		super(new JPanel(new GridLayout(0, 1)));
		radioPanel = (JPanel)editorComponent;
		optionsTable = new LinkedHashMap();
		setOptions(radioItems);
	}

	/** Sets the orientation of the Options radiobuttons. */
	public void setOrientation(int anOrientation) {
		// With rows set to 1, GridLayout ignores the column count and puts every button in a
		// single row. Orientation values other than HORIZONTAL and VERTICAL are ignored.
		if (anOrientation == SwingConstants.HORIZONTAL) {
			((GridLayout)radioPanel.getLayout()).setRows(1);
		} else if (anOrientation == SwingConstants.VERTICAL) {
			((GridLayout)radioPanel.getLayout()).setRows(0);
		}
	}

	/** Gets the orientation of the Options radiobuttons. */
	public int getOrintation() {
		// Any non-zero row count is reported as HORIZONTAL.
		if (((GridLayout)radioPanel.getLayout()).getRows() == 0) {
			return SwingConstants.VERTICAL;
		} else {
			return SwingConstants.HORIZONTAL;
		}
	}

	/** Selects the radio button belonging to the given option, if any. */
	public void setValue(Object value) {
		// Only the group can take its selection back; a button of a group ignores setSelected(false).
		group.clearSelection();
		if (value == null) return;
		// The lookup uses the original option objects as keys, by equals, and not their labels. If
		// the options are Integer 1 and 2, the value "1" selects nothing.
		JRadioButton radioItem = (JRadioButton)optionsTable.get(value);
		if (radioItem != null) {
			radioItem.setSelected(true);
		}
	}

	/** Returns the selected option to be used as the edited value in the JTable cell. */
	public Object getCellEditorValue() {
		// Returns the option object of the selected button, so an Integer option stays an
		// Integer. With no button selected it returns null.
		Enumeration enumeration = Collections.enumeration(optionsTable.keySet());
		while (enumeration.hasMoreElements()) {
			Object option = enumeration.nextElement();
			if (((JRadioButton)optionsTable.get(option)).isSelected()) {
				return option;
			}
		}
		return null;
	}

	/** Handles actions originating from the JPanel of JRadioButtons. */
	public void actionPerformed(ActionEvent e) {
		stopCellEditing();
	}

	/** Sets the options from a Vector. */
	public void setOptions(Vector radioItems) {
		if (radioItems == null) return;
		setOptions(radioItems.toArray());
	}

	/** Sets the options from an array. */
	public void setOptions(Object[] radioItems) {
		if (radioItems == null) return;
		// The table and group are rebuilt from scratch, and one new ButtonGroup keeps the new
		// buttons mutually exclusive.
		optionsTable = new LinkedHashMap();
		radioPanel.removeAll();
		group = new ButtonGroup();
		for (int i = 0; i < radioItems.length; i++) {
			Object obj = radioItems[i];
			// Null entries are skipped. For equal options, each gets a button, but the table keeps
			// only the last one.
			if (obj == null) continue;
			JRadioButton radioItem = new JRadioButton(obj.toString());
			// The buttons are not opaque and copy the panel's foreground and font, so they blend
			// in with the panel.
			radioItem.setOpaque(false);
			radioItem.setForeground(radioPanel.getForeground());
			radioItem.setFont(radioPanel.getFont());
			radioItem.addActionListener(this);
			radioPanel.add(radioItem);
			group.add(radioItem);
			optionsTable.put(obj, radioItem);
		}
	}

	/** Returns the options as an array. */
	public Object[] getOptions() {
		Vector options = new Vector();
		// The table keeps the order the options were given in, which is also the order of the
		// buttons on screen, so toString and writeExternal keep it too.
		for (Enumeration e = Collections.enumeration(optionsTable.keySet()); e.hasMoreElements();) {
			options.addElement(e.nextElement());
		}
		return options.toArray();
	}

    /** Returns a string form of the Object. */
    public String toString() {
        String result = "new " + getClass().getName() + "(";
        result = result + "new Object[]{";
        Object[] opts = getOptions();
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
        // Only the options are stored. The orientation and the selection are not.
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
