package com.cydevia.jfc.common.renderers;

import java.awt.GridLayout;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * The multi option renderer will show the right
 * selection by using JRadioButton as the cell's renderer.
 *
 */

public class MultiOptionRenderer extends DefaultRenderer {

    /* the cast shadowed var */
    private transient JPanel radioPanel;

    /* the selection options */
    private transient LinkedHashMap optionsTable;

    /*
     * Create the default renderer
     */
    public MultiOptionRenderer() {
	this(new Vector());
    }

    /*
     * Create the renderer with given options
     * @param options The vector of the selection options.
     */
    public MultiOptionRenderer(Vector options) {
	this(options.toArray());
    }

    /*
     * Create the renderer with options.  The renderer will 
     * use JPanel as subRenderer and use JRadioButton as
     * the control to handle the selection
     * @param options An array of the selection options/
     */
    public MultiOptionRenderer(Object[] options) {
	// GridLayout(0, 1) means any number of rows in one column, so options stack vertically.
	super(new JPanel(new GridLayout(0, 1)));

	optionsTable = new LinkedHashMap();
	// radioPanel must be assigned before setOptions, which adds buttons to it.
	radioPanel = (JPanel) subRenderer;
	setOptions(options);
    }

    /*
     * Select the radio button of the given option
     * and deselect all the others
     * @param value The option to select
     */
    public void setValue(Object value) {
	// The buttons are not in a ButtonGroup, so the previous selection is cleared by hand.
	Enumeration enumm = Collections.enumeration(optionsTable.values());
	while (enumm.hasMoreElements()) {
	    JRadioButton radio = (JRadioButton) enumm.nextElement();
	    radio.setSelected(false);
	}
	if (value != null) {
	    // The lookup uses the option's equals and hashCode. A value matching no option leaves
	    // every button unselected.
	    JRadioButton radio = (JRadioButton) optionsTable.get(value);
	    if (radio != null) {
		radio.setSelected(true);
	    }
	}
    }

    /*
     * Set the display orientation of this multioption renderer.
     * The rows of the layout are set accordingly.
     * @param orientation The orientation to be set to the layout 
     * of the sub component
     */
    public void setOrientation(int orientation) {
	// Rows 1 gives a single row, because GridLayout ignores the column count when rows is
	// non-zero. Rows 0 returns to one column. Other constants are ignored.
	if (orientation == SwingConstants.HORIZONTAL) {
	    ((GridLayout) radioPanel.getLayout()).setRows(1);
	} else if (orientation == SwingConstants.VERTICAL) {
	    ((GridLayout) radioPanel.getLayout()).setRows(0);
	}
    }

    /*
     * Get the orientation constant used here.   This constant will 
     * be either SwingContants.HORIZONTAL or SwingContants.VERTICAL.
     * @return The oritentation of the multi option editor layout.
     */
    public int getOrintation() {
	// Any non-zero row count reports horizontal.
	if (((GridLayout) radioPanel.getLayout()).getRows() == 0) {
	    return SwingConstants.VERTICAL;
	} else {
	    return SwingConstants.HORIZONTAL;
	}
    }

    /*
     * The options handled here.
     * @param options The vector of the selection options.
     */
    public void setOptions(Vector options) {
	if (options == null) {
	    return;
	}
	setOptions(options.toArray());
    }

    /*
     * The options handled here.
     * @param options The array of the selection options.
     */
    public void setOptions(Object[] options) {
	if (options == null) {
	    return;
	}
	// Replaces all buttons. Null entries are skipped.
	optionsTable = new LinkedHashMap();
	radioPanel.removeAll();
	for (int i = 0; i < options.length; i++) {
	    if (options[i] != null) {
		JComponent button = new JRadioButton(options[i].toString());
		// Buttons are transparent and copy the panel's colour and font when created. A later
		// setForeground on the renderer changes the panel, not these buttons.
		button.setOpaque(false);
		button.setForeground(radioPanel.getForeground());
		button.setFont(radioPanel.getFont());
		radioPanel.add(button);
		// Equal options each get a button, but the table keeps only the last one, so setValue can
		// select only that one.
		optionsTable.put(options[i], button);
	    }
	}
    }

    /*
     * Get the options for selection
     * @return An array of the options
     */
    public Object[] getOptions() {
	Vector vector = new Vector();
	// The table keeps the given order, so toString and writeExternal keep the options in it.
	Enumeration enumm = Collections.enumeration(optionsTable.keySet());
	while (enumm.hasMoreElements()) {
	    vector.addElement(enumm.nextElement());
	}
	return vector.toArray();
    }

    /*
     * Get the string representation of this object
     * The string shall be used to create another new
     * instance of this object.
     */
    public String toString() {
	String value = "new " + getClass().getName() + "(";
	value += "new Object[]{";
	Object[] objects = getOptions();
	for (int i = 0; i < objects.length; i++) {
	    // Each option is written as a quoted toString, so non-String options come back as Strings.
	    value += "\"" + objects[i].toString() + "\"";
	    if (i != objects.length - 1) {
		value += ",";
	    }
	}
	value += "}";
	value += ")";
	return value;
    }

    /*
     * Serialized the object to an objectOutput
     */
    public void writeExternal(ObjectOutput out) throws IOException {
	out.writeObject(getOptions());
    }

    /*
     * Initialize the object from an objectInput
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
	// The options are written as an array, but may also come as a Vector
	Object options = in.readObject();
	// Any other type, including null, keeps the current options.
	if (options instanceof Vector) {
	    setOptions((Vector) options);
	} else if (options instanceof Object[]) {
	    setOptions((Object[]) options);
	}
    }
}
