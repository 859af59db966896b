package com.cydevia.jfc.common.editors;

import com.cydevia.editors.ImageManager;
import com.cydevia.editors.ImagePathEditor;
import com.cydevia.editors.PropertyDialog;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyEditor;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * An editor to edit, display, and use an Icon attribute.  Pressing the
 * mouse on the editor opens a PropertyDialog with an ImagePathEditor
 * so you can choose the new Icon.  When the dialog is closed, its
 * value is applied to the cell being edited.
 */
public class IconEditor extends DefaultEditor implements MouseListener {

	private transient JLabel iconLabel;
	/**
	 * Each IconEditor owns its own ImagePathEditor, which is reused across dialog openings.
	 */
	transient PropertyEditor iconEditor = new ImagePathEditor();

	private transient PropertyDialog jpd;

	/** Constructs an IconEditor instance. */
	public IconEditor() {
		super(new JLabel());
		iconLabel = (JLabel)editorComponent;
		iconLabel.setText(null);
		iconLabel.setPreferredSize(new Dimension(60, 18));
		iconLabel.addMouseListener(this);
	}

	/**
	 * Sets the cell value to be edited. Value can be an Icon
	 * object or a String pathname which is turned into an Icon.
	 */
	public void setValue(Object value) {
		Icon tvalue = null;
		if (value != null) {
			if (value instanceof Icon) {
				tvalue = (Icon)value;
			} else {
				try {
					// The description is set to the original path or URL text, so that
					// mousePressed can give it back to the path editor.
					tvalue = ImageManager.tryURLAndGetImageIcon(value.toString());
					if (tvalue instanceof ImageIcon) {
						((ImageIcon)tvalue).setDescription(value.toString());
					}
				} catch (Exception ex) {}
			}
		}
		// A null value, or a path that fails to load, shows no icon.
		iconLabel.setIcon(tvalue);
	}

	/**
	 * Fetches the cell value after any edits.
	 * Value represents an Icon instance.
	 */
	public Object getCellEditorValue() {
		return iconLabel.getIcon();
	}

	/** Handles mouse events generated from the IconEditor. */
	public void mousePressed(MouseEvent e) {
		// Only an ImageIcon carries a description; any other Icon, or none, starts the path editor
		// empty, so the previous cell's path is not applied to this one.
		Icon val = (Icon)getCellEditorValue();
		if (val != null && val instanceof ImageIcon) {
			iconEditor.setValue(((ImageIcon)val).getDescription());
		} else {
			iconEditor.setValue(null);
		}
		jpd = new PropertyDialog(getParentFrame(), iconEditor, 50, 50);
		// After the dialog closes, its value goes back through setValue, which accepts either an
		// Icon or a path, and editing then stops.
		jpd.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				setValue(iconEditor.getValue());
				stopCellEditing();
			}
		});
	}

	/** Handles mouse events generated from the IconEditor. */
	public void mouseReleased(MouseEvent e) {
	}

	/** Handles mouse events generated from the IconEditor. */
	public void mouseEntered(MouseEvent e) {
	}

	/** Handles mouse events generated from the IconEditor. */
	public void mouseExited(MouseEvent e) {
	}

	/** Handles mouse events generated from the IconEditor. */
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
