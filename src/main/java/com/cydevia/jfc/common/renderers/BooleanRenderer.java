package com.cydevia.jfc.common.renderers;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
 * The boolean value renderer renders the right value
 * of the cell by using JCheckBox as the renderer.
 * 
 */

public class BooleanRenderer extends DefaultRenderer {

    /* cast the shadowed var */
    private transient JCheckBox checkBox;

    /*
     * Construct the renderer by using JCheckBox as the
     * sub-renderer.
     */
    public BooleanRenderer() {
	super(new JCheckBox());

	checkBox = (JCheckBox) subRenderer;
	// The check box has no label and is centred, so only the box shows in the cell.
	checkBox.setHorizontalAlignment(SwingConstants.CENTER);
	checkBox.setBorderPainted(true);
	checkBox.setText(null);
    }

    /*
     * Get the boolean value that will be shown in the cell
     * by setting up the checkBox as cell's renderer.
     * @param value A boolean value or object that can be
     * convert to a boolean type.
     */
    public void setValue(Object value) {
	// Null and unreadable values render unchecked.
	boolean b = false;
	if (value != null) {
	    if (value instanceof Boolean) {
		b = ((Boolean) value).booleanValue();
	    } else {
		try {
		    // Boolean.valueOf is true only for "true" in any letter case. "yes" or "1" render
		    // unchecked.
		    b = Boolean.valueOf(value.toString()).booleanValue();
		} catch (Exception ex) {
		}
	    }
	}
	checkBox.setSelected(b);
    }

    /*
     * Get the string representation of this object
     */
    public String toString() {
	return "new " + getClass().getName() + "()";
    }

    /*
     * Write the object to an output
     */
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    /*
     * initialize the object
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
    }
}
