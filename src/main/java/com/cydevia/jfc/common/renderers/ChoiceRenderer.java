package com.cydevia.jfc.common.renderers;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * The ChoiceRenderer renderers the selection by using JComboBox
 * as the subject renderer.
 * 
 */

public class ChoiceRenderer extends DefaultRenderer {

    /* the cast shadowed var */
    private transient JComboBox comboBox;

    /*
     * Create the default choice render
     */
    public ChoiceRenderer() {
	this(new Vector());
    }

    /*
     * Create the choice renderder with given selection
     * @param options The vector of the elements
     */
    public ChoiceRenderer(Vector options) {
	// A null Vector is not accepted here, unlike setOptions(Vector), which ignores null.
	this(options.toArray());
    }

    /*
     * Construct the renderder with the default options
     * and use JComboBox as the sub renderders
     * @param options The array of the elements
     */
    public ChoiceRenderer(Object[] options) {
	super(new JComboBox(options));
	// The cast always holds because the constructor passes a JComboBox.
	comboBox = (JComboBox) subRenderer;
    }

    /*
     * Set up the cell using JComboBox as the cell's renderer
     * @param value The element of the combo box list being
     * selected.
     */
    public void setValue(Object value) {
	// A value that matches no option shows no option.
	comboBox.setSelectedIndex(-1);
	comboBox.setSelectedItem(value);
    }

    /*
     * Set the options of the selection
     * @param options The vector of the elements
     */
    public void setOptions(Vector options) {
	// A null Vector leaves the current options untouched.
	if (options == null) {
	    return;
	}
	setOptions(options.toArray());
    }

    /*
     * Set the options of the selection
     * @param options The array of the elements
     */
    public void setOptions(Object[] options) {
	if (options == null)
	    return;

	// The list is replaced, not appended to. Null entries are skipped, so {"a", null, "b"} yields
	// two items.
	comboBox.removeAllItems();
	for (int i = 0; i < options.length; i++) {
	    if (options[i] != null) {
		comboBox.addItem(options[i]);
	    }
	}
    }

    /*
     * Get options of the choice
     * @return The all the options of the choice
     */
    public Object[] getOptions() {
	// Returns a snapshot in list order. Changing the array does not change the combo box.
	Vector vector = new Vector();
	for (int i = 0; i < comboBox.getItemCount(); i++) {
	    vector.addElement(comboBox.getItemAt(i));
	}
	return vector.toArray();
    }

    /*
     * Get the string representation of this object
     * @return A string that you can use new construct
     * a new instance of ChoiceRenderer by using the
     * options from the previous choice renderer.
     */
    public String toString() {
	// With options a and b this gives new ...ChoiceRenderer(new Object[]{"a","b"}). Each option is
	// written as a quoted toString, so non-String options come back as Strings.
	String value = "new " + getClass().getName() + "(";
	value += "new Object[]{";
	Object[] objects = getOptions();
	for (int i = 0; i < objects.length; i++) {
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
     * Write this object out
     */
    public void writeExternal(ObjectOutput out) throws IOException {
	// Written as an Object array. readExternal also accepts a Vector.
	out.writeObject(getOptions());
    }

    /*
     * Create a new object from an ObjectInput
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
