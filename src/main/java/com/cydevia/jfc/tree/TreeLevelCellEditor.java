package com.cydevia.jfc.tree;

import com.cydevia.jfc.common.editors.TextEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**
 * Forwards every editing call to the editor picked for the node being edited. Until a node is
 * picked, that is defaultEditor. Whether a click starts editing is asked of the clicked node's
 * editor.
 */
public class TreeLevelCellEditor implements TreeCellEditor,
	Externalizable
{
	protected EventListenerList listenerList = new EventListenerList();
	protected transient ChangeEvent changeEvent = null;

	private transient TreeCellEditor currentCellEditor ;
	private transient EditorDelegate delegate ;
	private TreeCellEditor defaultEditor = new TextEditor(); 

	public TreeLevelCellEditor()
	{
		this(null);
	}

	public TreeLevelCellEditor(JFCTree jfcTree)
	{
		currentCellEditor = defaultEditor ;
		delegate = new EditorDelegate();
	}

	// Set / Get Default Cell Editor
	public void setDefaultEditor(TreeCellEditor cellEditor) 
	{
		// Null is ignored. Only later picks see the new default; the editor already current stays.
		if(cellEditor != null){ defaultEditor = cellEditor; }
	} // END setDefaultEditor(TreeCellEditor)

	public TreeCellEditor getDefaultEditor() 
	{ 
		return defaultEditor ; 
	} // END getDefaultEditor()

	public Object getCellEditorValue() 
	{
		return currentCellEditor.getCellEditorValue();
	} // END getCellEditorValue()

	public boolean isCellEditable(EventObject anEvent) 
	{
		// A click is judged by the editor of the node clicked, which is not yet the current one.
		if(anEvent instanceof MouseEvent && anEvent.getSource() instanceof JFCTree)
		{
			JFCTree jfcTree = (JFCTree)anEvent.getSource();
			TreePath path = jfcTree.getClosestPathForLocation(((MouseEvent)anEvent).getX(), ((MouseEvent)anEvent).getY());
			if(path != null){ return getLevelEditor(jfcTree, path.getPathCount() - 1).isCellEditable(anEvent); }
		}
		return currentCellEditor.isCellEditable(anEvent);
	} // END isCellEditable(EventObject)

	public boolean shouldSelectCell(EventObject anEvent) 
	{
		return currentCellEditor.shouldSelectCell(anEvent);
	}  // END shouldSelectCell(EventObject)

	public boolean stopCellEditing() 
	{
		return currentCellEditor.stopCellEditing();
	} // END stopCellEditing() 

	public void cancelCellEditing() 
	{
		currentCellEditor.cancelCellEditing();
	} // END cancelCellEditing()

	public void addCellEditorListener(CellEditorListener l)
	{
		listenerList.add(CellEditorListener.class, l);
	} // END addCellEditorListener(CellEditorListener)

	public void removeCellEditorListener(CellEditorListener l)
	{
		listenerList.remove(CellEditorListener.class, l);
	} // END removeCellEditorListener(CellEditorListener)

	/**
	 * The list holds class/listener pairs, hence the step of two. One ChangeEvent, with this
	 * editor as source, is made lazily and reused.
	 */
	protected void fireEditingStopped() 
	{
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			if (listeners[i]==CellEditorListener.class){
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
			}          
		}
	} // END fireEditingStopped()

	protected void fireEditingCanceled() 
	{
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2)
		{
			if (listeners[i]==CellEditorListener.class){
				if (changeEvent == null)
					changeEvent = new ChangeEvent(this);
				((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
			}             
		}
	} // END fireEditingCanceled() 

	public Component getTreeCellEditorComponent(
		JTree tree, Object value, boolean isSelected,
		boolean expanded, boolean leaf, int row)
	{
		Component cellEditorComponent = null ;

		// The tree must be a JFCTree and the value a DefaultMutableTreeNode, or the casts throw.
		// The root is level 0.
		JFCTree jfcTree = (JFCTree)tree ; 
		delegate.setEditingNode(jfcTree, (DefaultMutableTreeNode)value);

		int nodeLevel = ((DefaultMutableTreeNode)value).getLevel();
		TreeCellEditor cellEditor = getLevelEditor(jfcTree, nodeLevel);

		currentCellEditor = cellEditor ; // store the current cell editor
		// Removing before adding keeps the delegate registered once when the same editor is picked
		// again.
		currentCellEditor.removeCellEditorListener(delegate);
		currentCellEditor.addCellEditorListener(delegate);
        cellEditorComponent = cellEditor.getTreeCellEditorComponent(
        	tree, value, isSelected, expanded, leaf, row);
        //set the font and return the cell editor component
        cellEditorComponent.setFont(jfcTree.getFont());
        return cellEditorComponent ;
    } // END getTreeCellEditorComponent

	private TreeCellEditor getLevelEditor(JFCTree jfcTree, int nodeLevel)
	{
		TreeCellEditor cellEditor = null ;

		// A checkbox tree uses its checkbox editor for every level.
		if(jfcTree.isCheckboxTree()){ cellEditor = jfcTree.getCheckboxTreeCellEditor(); }
		else{ cellEditor = jfcTree.getCellEditor(nodeLevel); }

		if(cellEditor              == null){ cellEditor              = defaultEditor; }
		return cellEditor ;
	}

	// Store the attributes
	public void writeExternal(ObjectOutput out) throws IOException
	{
		// readExternal reads listenerList first and then the Vector, so the two orders must match.
		// Transient fields are not written.
		out.writeObject(listenerList) ;

		Vector data = new Vector() ;
		data.addElement(defaultEditor);
		out.writeObject(data) ;
	}

	// Get stored attributes
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		listenerList = (EventListenerList) in.readObject();

		Vector data = (Vector) in.readObject();
		defaultEditor = (TreeCellEditor) data.elementAt(0);
	}

	/**
	 * Listens to the chosen editor and passes its events on to this editor's own listeners.
	 */
	private class EditorDelegate implements CellEditorListener
	{
		JFCTree jfcTree = null ;
		DefaultMutableTreeNode editingNode = null ;

		public void setEditingNode(JFCTree jfcTree, DefaultMutableTreeNode editingNode)
		{
			this.jfcTree = jfcTree ;
			this.editingNode = editingNode ;
		}

		public void editingStopped(ChangeEvent e)
		{
			// The new value is set before calling contains, and the old one is kept so it can be
			// restored.
			Object oldUserObject = editingNode.getUserObject();
			editingNode.setUserObject(TreeLevelCellEditor.this.getCellEditorValue());

            boolean isSameNodeAtSameLevel = jfcTree.isSameNodeAtSameLevel();
            // With isSameNodeAtSameLevel false and contains() true, no listener is told that
            // editing stopped.
            if(isSameNodeAtSameLevel    || ! jfcTree.contains(editingNode))
            {
        		TreeLevelCellEditor.this.fireEditingStopped();
        	}else{
        		// duplicates at the same level are not allowed: restore the old value
        		System.out.println("Same Node at Same Level");
        		editingNode.setUserObject(oldUserObject);
        	}

        }// END editingStopped(ChangeEvent)

        public void editingCanceled(ChangeEvent e)
        {
        	TreeLevelCellEditor.this.fireEditingCanceled();
        } // END editingCanceled(ChangeEvent)

    } // END private class EditorDelegate implements CellEditorListener 
} // END TreeLevelCellEditor class
