package com.cydevia.jfc.common.editors;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JSlider;

/**
 * The integer value cell editor using JSlider as the
 * editor control.
 *
 */

public class SliderEditor extends DefaultEditor {

    /* The cast shadowed var */

    private transient JSlider slider;

    /*
     * Create the default editor
     */
    public SliderEditor() {
	this(0, 100);
    }

    /*
     * Use the specified minimum and maximum as the
     * boundaries
     * @param min	The minimum value
     * @param max	The maximum value
     */
    public SliderEditor(int min, int max) {
	// Throws IllegalArgumentException when min exceeds max. The slider starts at the midpoint, so
	// 0 and 100 start it at 50.
	super(new JSlider(min, max));

	// The cast always holds because the constructor above passes a JSlider.
	slider = (JSlider) editorComponent;
	slider.addKeyListener(this);
	slider.setPaintTicks(true);
	// The spacing stays 10 whatever the range, so a range of 0 to 1000 paints 101 ticks.
	slider.setMajorTickSpacing(10);
	slider.setPreferredSize(new Dimension(100, 28));
    }

    /*
     * Set minimum value for the slider
     * @param min The minimum value
     */
    public void setMinimum(int min) {
	// Negative values and values not below the current maximum are silently ignored. With maximum
	// 100, both setMinimum(-5) and setMinimum(100) leave the slider unchanged.
	if (min >= 0 && min < getMaximum()) {
	    slider.setMinimum(min);
	}
    }

    /**
     * Get the minimum value for the slider
     * @return The minimum value
     */
    public int getMinimum() {
	return slider.getMinimum();
    }

    /*
     * Set maximum value for the slider
     * @param max The maximum value
     */
    public void setMaximum(int max) {
	// The maximum must stay strictly above the minimum, otherwise the call does nothing.
	if (max > getMinimum()) {
	    slider.setMaximum(max);
	}
    }

    /**
     * Get the maximum value for the slider
     * @return The maximum value
     */
    public int getMaximum() {
	return slider.getMaximum();
    }

    /*
     * Set the Slider value to the given integer value
     * @param value The integer value
     */
    public void setValue(Object value) {
	// Null and unparsable values such as "4.2" fall back to the current minimum. Numbers outside
	// the range are clamped by the slider's model.
	int val = getMinimum();
	if (value != null) {
	    if (value instanceof Integer) {
		val = ((Integer) value).intValue();
	    } else {
		try {
		    val = Integer.parseInt(value.toString());
		} catch (Exception ex) {
		}
	    }
	}
	slider.setValue(val);
    }

    /*
     * Get the integer value that this cell editor represents.
     * @return The integer value
     */
    public Object getCellEditorValue() {
	return new Integer(slider.getValue());
    }

    /*
     * Get the string representation of this object
     */
    public String toString() {
	// Gives a constructor expression, e.g. "new ...SliderEditor(0,100)".
	return "new " + getClass().getName() + "(" + getMinimum() + ","
		+ getMaximum() + ")";
    }

    /*
     * Write this object external
     */
    public void writeExternal(ObjectOutput out) throws IOException {
	// Only the bounds are stored, minimum first, in the order readExternal reads them back.
	out.writeInt(getMinimum());
	out.writeInt(getMaximum());
    }

    /*
     * Initialize this object external
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
	// The bounds go to the slider itself, whose model moves the other bound as needed, so any
	// saved range comes back, a negative one included.
	slider.setMinimum(in.readInt());
	slider.setMaximum(in.readInt());
    }
}
