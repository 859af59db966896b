package com.cydevia.jfc.common.renderers;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JTextArea;

/**
 * The MultiLineRenderer is a renderer for the rendering multiple lines 
 * text in each cell. The text may contain many lines and the new line 
 * character '\n' will be regarded as the new line.  
 *
 */

public class MultiLineRenderer extends DefaultRenderer {

    /* cast the shadowed var */
    private transient JTextArea textArea;

    /*
     * Construct the renderer using JTextArea as the sub renderer.
     */
    public MultiLineRenderer() {
	this(false);
    }

    /*
     * Construct the renderer using JTextArea as the sub renderer
     * @param isWrap true to indicates the text area is wrapped.
     */
    public MultiLineRenderer(boolean isWrap) {
	super(new JTextArea());

	textArea = (JTextArea) subRenderer;
	// Read-only: the text area only displays the value.
	textArea.setEditable(false);
	setWrapStyle(isWrap);
    }

    /**
     * Set the wrap style flag
     *
     * @param b true means the text will be wrapped
     */
    private void setWrapStyle(boolean b) {
	// Word wrapping always follows line wrapping. getWrapStyle reads only the line-wrap flag.
	textArea.setLineWrap(b);
	textArea.setWrapStyleWord(b);
    }

    /**
     * Get the wrap style flag
     *
     * @return true means wrapped
     */
    private boolean getWrapStyle() {
	return textArea.getLineWrap();
    }

    /*
     * Set the value as the text to set to the cell
     * @param obj The Object that will use the String value
     * to render the cell.
     */
    public void setValue(Object obj) {
	// Null shows as empty text. Each "\n" starts a new line.
	textArea.setText((obj == null) ? "" : obj.toString());
    }

    /*
     * Get the string representation of this object
     * The outcome of this method can construct a
     * new instance of the same object with the same
     * values.
     */
    public String toString() {
	// Gives e.g. "new ...MultiLineRenderer(true)".
	return "new " + getClass().getName() + "(" + getWrapStyle() + ")";
    }

    /*
     * Write this object to an OuputObject
     */
    public void writeExternal(ObjectOutput out) throws IOException {
	// Only the wrap flag is stored. Text comes from setValue for each cell.
	out.writeBoolean(getWrapStyle());
    }

    /*
     * Initialize the object from an ObjectInput
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
	setWrapStyle(in.readBoolean());
    }

    /*
     * Get the preferred size of the cell
     * The width is limit to 100 pixels if wrap style's on.
     */
    public Dimension getPreferredSize() {
	Dimension d = super.getPreferredSize();
	// While wrapping, a width of 240 becomes 100 and 80 is kept. Height is never changed, and
	// without wrapping there is no cap.
	if (getWrapStyle() && d.width > 100) {
	    d.width = 100;
	}
	return d;
    }
}
