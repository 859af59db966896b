package com.cydevia.jfc.common.renderers;

import com.cydevia.jfc.common.ColorBand;

import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This class will renders a color object to the
 * right cell.
 *
 */

public class ColorRenderer extends DefaultRenderer {

    /* the cast shadowed var */
    ColorBand colorBand;

    /*
     * Construct he ColorRenderer
     * and use ColorBand as the cell's renderer
     */
    public ColorRenderer() {
	super(new ColorBand());

	colorBand = (ColorBand) subRenderer;
	colorBand.setText(null);
	colorBand.setIcon(null);
	// A fixed preferred size, because the band has no text to size itself by.
	colorBand.setPreferredSize(new Dimension(60, 18));
    }

    /*
     * Set up the color and draw it in the cell
     * by setting up the renderer
     * @param value A color instance or an object
     * that its toString() method return a string
     * suitable to instance a new color.
     */
    public void setValue(Object value) {
	// Null and undecodable values both pass null to the band.
	Color color = null;
	if (value != null) {
	    if (value instanceof Color) {
		color = (Color) value;
	    } else {
		try {
		    // Uses Integer.decode syntax. "#FF0000" and "0xFF0000" give red and "255" gives blue;
		    // names such as "red" throw and end up as null.
		    color = Color.decode(value.toString());
		} catch (Exception ex) {
		}
	    }
	}
	colorBand.setBandColor(color);
    }

    /*
     * Get the string representation of this ojbect
     * The string will specify how the object needs
     * be recovered from it
     */
    public String toString() {
	return "new " + getClass().getName() + "()";
    }

    /*
     * Write this object to an ObjectOutput
     */
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    /*
     * Initialize the object from an ObjectInput
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
    }
}
