package com.cydevia.jfc.common.renderers;

import com.cydevia.jfc.common.CheckboxObject;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JCheckBox;

/**
 * The CheckboxRenderer is a renderer for drawing JCheckbox
 * in cell by setting up a CheckBox's property and returns
 * as the cell's renderer.
 *
 */

public class CheckboxRenderer extends DefaultRenderer {

    /* cast the shadowed var of the super class */
    private transient JCheckBox checkBox;

    /*
     * Construct the renderer by using JCheckBox as the 
     * sub-renderer
     */
    public CheckboxRenderer() {
	super(new JCheckBox());

	// The cast always holds because the constructor passes a JCheckBox.
	checkBox = (JCheckBox) subRenderer;
	checkBox.setBorderPainted(true);
	checkBox.setText(null);
    }

    /*
     * Fetch the CheckboxObject being selected and draw it in the cell
     * by setting up the cell's renderer.
     * @param value An object instance of CheckboxObject
     * @see CheckboxObject
     */
    public void setValue(Object value) {
	// Every value becomes a CheckboxObject. Null gives a default one, a Boolean gives its state,
	// and anything else gives its toString text.
	if (value == null) {
	    value = new CheckboxObject();
	} else if (!(value instanceof CheckboxObject)) {
	    if (value instanceof Boolean) {
		value = new CheckboxObject(((Boolean) value).booleanValue());
	    } else {
		value = new CheckboxObject(value.toString());
	    }
	}
	checkBox.setSelected(((CheckboxObject) value).isSelected());
	// Text is set on every call, replacing the null text from the constructor. This matters
	// because one renderer instance draws every cell.
	checkBox.setText(((CheckboxObject) value).getText());
    }

    /*
     * Get the string representation of this object
     */
    public String toString() {
	return "new " + getClass().getName() + "()";
    }

    /*
     * Write this object out
     */
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    /*
     * Read the object from an input stream
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
    }
}
