package com.cydevia.jfc.common.editors;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A CellEditor which provides a multi-line editable text area.
 */
public class MultiLineEditor extends DefaultEditor {

	private transient JScrollPane scrollPane;
	private transient JTextArea textArea;


	/** Constructs a MultiLineEditor instance, no wrapping. */
	public MultiLineEditor() {
		this(false);
	}
	/** Constructs a MultiLineEdior, wrapState is true for wrapping,
	false if no wrapping. */
	public MultiLineEditor(boolean wrapState) {
		// The JScrollPane is editorComponent. The text area is taken from its viewport, not kept
		// as a separate component.
		super(new JScrollPane(new JTextArea()));
		scrollPane = (JScrollPane)editorComponent;
		textArea = (JTextArea)scrollPane.getViewport().getView();
		textArea.addKeyListener(this);
		// Line wrap and word wrap are always set together, so getWrapStyle only needs to read line
		// wrap.
		setWrapStyle(wrapState);
	}

	/** Sets the editor's wrapping style. */
	private void setWrapStyle(boolean wrapState) {
		textArea.setLineWrap(wrapState);
		textArea.setWrapStyleWord(wrapState);
	}

	/** Returns the editor's wrapping style. */
	private boolean getWrapStyle() {
		return textArea.getLineWrap();
	}

	/** Sets the editor's text. */
	public void setValue(Object value) {
		textArea.setText((value != null) ? value.toString() : "");
		// The pane is sized after setText so that its size matches the new text.
		scrollPane.setPreferredSize(getPreferredSize());
	}

	/**
	* Returns the JScrollPane's preferred size, which is
	* the TextArea's preferred size, but at least 100x35.
	*/
	private Dimension getPreferredSize() {
		Dimension drect = textArea.getPreferredSize();
		// Short text is raised to the minimum size, so a preferred size of 40x16 becomes 100x35.
		// Larger sizes are kept.
		if (drect.width < 100) drect.width = 100;
		if (drect.height < 35) drect.height = 35;
		return drect;
	}

	/** Returns the edited text. */
	public Object getCellEditorValue() {
		return textArea.getText();
	}

	/**
	Handles entering keystrokes into the TextArea.  Only keystrokes
	typed with the control key down are passed to the default handling.
	*/
	public void keyTyped(KeyEvent e) {
		// Plain typing stays in the text area. Only control-key combinations reach the inherited
		// handling.
		if (e.isControlDown()) {
			super.keyTyped(e);
		}
	}

    /** Returns a string form of the Object. */
    public String toString() {
        // For example, new com.cydevia.jfc.common.editors.MultiLineEditor(true).
        return "new " + getClass().getName() + "(" + getWrapStyle() + ")";
	}

    /** writeExtenal external serialization implementation */
    public void writeExternal(ObjectOutput out) throws IOException {
        // Only the wrap flag is stored. The text is not.
        out.writeBoolean(getWrapStyle());
    }
    /** readExtenal external serialization implementation */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        setWrapStyle(in.readBoolean());
    }

}
