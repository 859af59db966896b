package com.cydevia.jfc.common.renderers;

import com.cydevia.editors.ImageManager;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This class will renders the cell to the icon
 * by using the default java icon.
 *
 */

public class IconRenderer extends DefaultRenderer {

    /* cast the shadowed var */
    private transient JLabel iconLabel;

    /*
     * Construct the Icon renderer
     */
    public IconRenderer() {
	super(new JLabel());

	// The cast always holds because the constructor passes a JLabel.
	iconLabel = (JLabel) subRenderer;
	iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
	iconLabel.setText(null);
	// A fixed preferred size, because the label has no text.
	iconLabel.setPreferredSize(new Dimension(60, 18));
    }

    /*
     * Get the Icon being created from ImageIcon
     * and apply to the cell.
     * @param value An icon instance or a string to indicate
     * the file url for it.
     */
    public void setValue(Object value) {
	// Null values and failed lookups leave no icon. Any exception from the lookup is swallowed.
	Icon icon = null;
	if (value != null) {
	    if (value instanceof Icon) {
		icon = (Icon) value;
	    } else {
		try {
		    icon = ImageManager.tryURLAndGetImageIcon(value.toString());
		    // The icon keeps the string it was loaded from as its description.
		    if (icon instanceof ImageIcon) {
			((ImageIcon) icon).setDescription(value.toString());
		    }
		} catch (Exception ex) {
		}
	    }
	}
	iconLabel.setIcon(icon);
    }

    /*
     * Get the string representation of this object
     */
    public String toString() {
	return "new " + getClass().getName() + "()";
    }

    /*
     * Write this object to an OuputObject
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
