package com.cydevia.jfc.common.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.swing.JTextField;

/**
 * Cell editor for the cell that needs be edited.
 *
 */

public class TextEditor extends DefaultEditor implements ActionListener {
    /** The cast shadowed var */
    private transient JTextField textField;

    /**
     * Construct the cell editor by using JTextField as the subject 
     * editor
     */
    public TextEditor() {
	super(new JTextField());
	// The cast always holds because the constructor passes a JTextField.
	textField = (JTextField) editorComponent;
	// Pressing Enter in the field fires an action event, which ends editing.
	textField.addActionListener(this);
    }

    /*
     * Set the value of the cell that is being edited and is represented
     * by a string.
     * @param value Init value
     */
    public void setValue(Object value) {
	// Null shows as empty text, so a null start value comes back as "" rather than null.
	textField.setText((value != null) ? value.toString() : "");
    }

    /*
     * Get the value that the cell editor represents
     * @return an instance of string
     */
    public Object getCellEditorValue() {
	// Always a String, whatever type setValue received.
	return textField.getText();
    }

    /*
     * Implement the method of the interface ActionListener
     * When the ActionListener is notified that the
     * JTextField's action occurred, stop cell editing
     */
    public void actionPerformed(ActionEvent e) {
	stopCellEditing();
    }

    /*
     * Get the string representation of this object
     */
    public String toString() {
	// Only the class name is written because the editor keeps no state of its own.
	return "new " + getClass().getName() + "()";
    }

    /*
     * Write this object to an ObjectOutput
     */
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    /*
     * Instantiate this object from an ObjectInput
     */
    public void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException {
    }
}
