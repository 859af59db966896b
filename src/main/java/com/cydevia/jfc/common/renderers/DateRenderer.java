package com.cydevia.jfc.common.renderers;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;

/**
 * The date renderer will draw the cell value using
 * Java format.  The string value can be parsed as the
 * text by default date format.
 * 
 */

public class DateRenderer extends DefaultRenderer {

    /* cast the shadowed var */
    private transient JLabel textLabel;

    /* date format */
    private transient DateFormat formatter;

    /*
     * Construct the date renderer by using JLabel
     * as the sub-renderer.
     */
    public DateRenderer() {
	super(new JLabel());

	textLabel = (JLabel) subRenderer;
	textLabel.setIcon(null);
    }

    /*
     * Format the date object or a string that can
     * be parsed as date object by using the default
     * formatter.
     * @param value A Date instance or a String instance
     */
    public void setValue(Object value) {
	String svalue = "";
	if (value != null) {
	    // Created lazily on the first non-null value, and rebuilt the same way after
	    // deserialization since the field is transient. It uses the default date style and locale.
	    if (formatter == null) {
		formatter = DateFormat.getDateInstance();
	    }
	    try {
		if (value instanceof Date) {
		    svalue = formatter.format(value);
		} else {
		    // Strings are parsed and reformatted with the same formatter, so they must already
		    // match it. Unparsable strings, and values such as a Long, render as empty text.
		    svalue = formatter.format(formatter.parseObject(value
			    .toString()));
		}
	    } catch (Exception ex) {
	    }
	}
	textLabel.setText(svalue);
    }

    /*
     * Get string representation of the object.
     */
    public String toString() {
	return "new " + getClass().getName() + "()";
    }

    /*
     * Write this object to the ObjectOutput
     */
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    /*
     * Initialize this object from an ObjectInput
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
    }
}
