package com.cydevia.jfc.common.editors;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

/**
 * The DefaultEditor is the base of the cell editors for trees and
 * tables. Each subclass hands its editing component to the constructor
 * and fills it in setValue.
 */

public abstract class DefaultEditor extends AbstractCellEditor implements
	TreeCellEditor, TableCellEditor, KeyListener, Externalizable {
    /** The component that edits the cell */
    protected transient JComponent editorComponent;

    /** The number of mouse clicks that start editing */
    protected int clickCountToStart = 2;

    /*
     * Create a DefaultEditor that edits with the given component
     * @param editorComponent The component shown while editing
     */
    public DefaultEditor(JComponent editorComponent) {
	this.editorComponent = editorComponent;
    }

    /*
     * Return the editing component set up with the node's value.
     * A DefaultMutableTreeNode is edited by its user object.
     */
    public Component getTreeCellEditorComponent(JTree tree, Object value,
	    boolean isSelected, boolean expanded, boolean leaf, int row) {
	if (value instanceof DefaultMutableTreeNode) {
	    value = ((DefaultMutableTreeNode) value).getUserObject();
	}
	setValue(value);
	return editorComponent;
    }

    /*
     * Return the editing component set up with the table cell value.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
	    boolean isSelected, int row, int column) {
	setValue(value);
	return editorComponent;
    }

    /*
     * A mouse event starts editing after clickCountToStart clicks,
     * any other event at once.
     */
    public boolean isCellEditable(EventObject anEvent) {
	if (anEvent instanceof MouseEvent) {
	    return ((MouseEvent) anEvent).getClickCount() >= clickCountToStart;
	}
	return true;
    }

    /*
     * Enter ends editing, Escape cancels it.
     */
    public void keyTyped(KeyEvent e) {
	if (e.getKeyChar() == KeyEvent.VK_ENTER) {
	    stopCellEditing();
	} else if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
	    cancelCellEditing();
	}
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /*
     * Set the value that the editing component shows.
     * @param value The value to edit
     */
    public abstract void setValue(Object value);

    /*
     * Write this object out.
     */
    public abstract void writeExternal(ObjectOutput out) throws IOException;

    /*
     * Initialize this object from an ObjectInput.
     */
    public abstract void readExternal(ObjectInput in) throws IOException,
	    ClassNotFoundException;
}
