package com.cydevia.jfc.common.editors;

import com.cydevia.editors.PropertyDialog;
import com.cydevia.jfc.common.ColorBand;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * An editor to edit, display, and use a Color attribute.  Pressing the
 * mouse on the editor opens a PropertyDialog with the Color property
 * editor.  When the dialog is closed, its value is applied to the
 * cell being edited.
 */
public class ColorEditor extends DefaultEditor implements MouseListener {

	protected ColorBand colorBand;
	PropertyEditor colorEditor = PropertyEditorManager.findEditor(Color.class);

	private PropertyDialog jpd;


	/** Constructs a ColorEditor instance. */
	public ColorEditor() {
		// The ColorBand is editorComponent, and colorBand keeps a typed reference to it.
		super(new ColorBand());
		colorBand = (ColorBand) editorComponent;
		// Text and icon are cleared so the band shows only its color, at a preferred size of
		// 60x18.
		colorBand.setText(null);
		colorBand.setIcon(null);
		colorBand.setPreferredSize(new Dimension(60, 18));
		colorBand.addMouseListener(this);
	}

	/**
	 * Sets the cell value to be edited. Value represents a Color
	 * object. If the value is NOT a Color, its string form is
	 * decoded as a numeric color value (e.g. "#RRGGBB"), if possible,
	 * otherwise the value is treated as null.
	 */
	public void setValue(Object value) {
		// A Color is used as it is. Anything else goes through Color.decode, so "#00FF00" or
		// "0x00FF00" gives Color(0, 255, 0). Text that cannot be decoded, and null, give a null
		// band color.
		Color tvalue = null;
		if (value != null) {
			if (value instanceof Color) {
				tvalue = (Color)value;
			} else {
				try {
					tvalue = Color.decode(value.toString());
				} catch (Exception ex) {}
			}
		}
		colorBand.setBandColor(tvalue);
	}

	/** Fetches the cell value after any edits. Value represents a Color instance. */
	public Object getCellEditorValue() {
		return colorBand.getBandColor();
	}

	/** Handles mouse events generated from the ColorBand. */
	public void mousePressed(MouseEvent e) {
		// The color property editor starts from the band's current color, so the dialog opens on
		// the value being edited.
		colorEditor.setValue(colorBand.getBandColor());
		jpd = new PropertyDialog(getParentFrame(), colorEditor, 50, 50);
		// The value is read back only after the dialog window has closed. It goes through
		// setValue, so a non-Color result is decoded like any other input, and editing then stops.
		jpd.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				setValue(colorEditor.getValue());
				stopCellEditing();
			}
		});
	}

	/** Handles mouse events generated from the ColorBand. */
	public void mouseReleased(MouseEvent e) {
	}

	/** Handles mouse events generated from the ColorBand. */
	public void mouseEntered(MouseEvent e) {
	}

	/** Handles mouse events generated from the ColorBand. */
	public void mouseExited(MouseEvent e) {
	}

	/** Handles mouse events generated from the ColorBand. */
	public void mouseClicked(MouseEvent e) {
	}

	/** Returns the parent Frame of the editor component. */
	private Frame getParentFrame() {
		// Walks up the parent chain until it reaches a Frame, so the editor must be shown inside a
		// Frame when it is pressed.
		Container cont = editorComponent;
		while (!(cont instanceof Frame)) {
			cont = cont.getParent();
		}
		return (Frame)cont;
	}

    /** Returns a string form of the Object. */
    public String toString() {
        return "new " + getClass().getName() + "()";
	}

    /** writeExtenal external serialization implementation */
    public void writeExternal(ObjectOutput out) throws IOException {
    }
    /** readExtenal external serialization implementation */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    }

}
