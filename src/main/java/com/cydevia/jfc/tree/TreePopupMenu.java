/*
 * Provides the right-click menu of a JFCTree. A right-button press on the tree updates the
 * selection, calls checkVisibility to fit the items to the selected node and shows the menu at the
 * pointer. Choosing an item then calls the matching JFCTree operation.
 */
package com.cydevia.jfc.tree;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class TreePopupMenu extends JPopupMenu implements ActionListener, MouseListener {
	protected JFCTree			jfcTree;
	protected JMenuItem			addMenu;
	protected JMenuItem			insertMenu;
	protected JMenuItem			editMenu;
	protected JMenuItem			removeMenu;
	protected JMenuItem			ascSortMenu;
	protected JMenuItem			descSortMenu;
	protected JSeparator		sortSeparator;

//constructor
	public TreePopupMenu(JFCTree jfcTree) {
		this.jfcTree = jfcTree;
		init();
	}	

//methods
	private void init() {
		addMenu			= new JMenuItem("Add Child");
		insertMenu		= new JMenuItem("Insert");
		editMenu		= new JMenuItem("Edit");
		removeMenu		= new JMenuItem("Remove");
		sortSeparator	= new JPopupMenu.Separator();
		ascSortMenu		= new JMenuItem("Sort (Ascending)");
		descSortMenu	= new JMenuItem("Sort (Descending)");	
		add(addMenu);
		add(insertMenu);
		add(editMenu);
		add(removeMenu);
		add(sortSeparator);
		add(ascSortMenu);
		add(descSortMenu);
		addMenu.addActionListener(this);
		insertMenu.addActionListener(this);
		editMenu.addActionListener(this);
		removeMenu.addActionListener(this);
		ascSortMenu.addActionListener(this);
		descSortMenu.addActionListener(this);
		// The menu becomes a child of the tree and receives its mouse presses; mousePressed is the
		// only place the menu is shown.
		jfcTree.add(this);
		jfcTree.addMouseListener(this);
	}

//ActionListener
	public void actionPerformed(ActionEvent e) {
		// With no selected node every item does nothing. Edit and the two sorts act on this node,
		// while Add Child, Insert and Remove leave the tree to work on its own selection.
		DefaultMutableTreeNode	ctn=jfcTree.getSelectedTreeNode();
		if(ctn==null)	return;
		JMenuItem 				menu=(JMenuItem)e.getSource();
		if(menu==addMenu) {
			jfcTree.addChildTreeNodeToSelection();
		} else if(menu==insertMenu) {
			jfcTree.addTreeNodeAboveSelection();
		} else if(menu==editMenu) {
			jfcTree.startEditingAtPath(new TreePath(ctn.getPath()));

		} else if(menu==removeMenu) {
			jfcTree.removeSelectedTreeNodes();
		} else if(menu==ascSortMenu) {
			jfcTree.sortTree(ctn, true);
		} else if(menu==descSortMenu) {
			jfcTree.sortTree(ctn, false);
		}
	}

//MouseListener
	public void mouseEntered(MouseEvent e)	{ }

	public void mouseExited(MouseEvent e)	{ }

	public void mouseClicked(MouseEvent e)	{ }

	public void mouseReleased(MouseEvent e)	{}

	public void mousePressed(MouseEvent e) {
		if(e.getSource()!=jfcTree || !jfcTree.isPopupVisible()) return;
		// The modifiers must equal the right-button mask exactly, so a right press with Shift or
		// Ctrl held opens nothing.
		if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
			TreePath tp = jfcTree.getPathForLocation(e.getX(), e.getY());
			// Pressing an unselected row selects only that row. Pressing a row that is already
			// selected keeps a multiple selection, and pressing empty space keeps the old
			// selection.
			if(tp!=null)	{
				if(!jfcTree.isPathSelected(tp))
					jfcTree.setSelectionPath(tp);
			}
			DefaultMutableTreeNode ctn=jfcTree.getSelectedTreeNode();
			if(ctn==null)	return;
			checkVisibility(ctn);
			show(jfcTree, e.getX(), e.getY());			
		}		
	}

	protected void checkVisibility(DefaultMutableTreeNode ctn) {
		addMenu.setVisible(true);
		insertMenu.setVisible(true);
		editMenu.setVisible(jfcTree.isEditable());
		removeMenu.setVisible(true);
		sortSeparator.setVisible(true);
		ascSortMenu.setVisible(true);
		descSortMenu.setVisible(true);
		// A root without children takes this branch, so it keeps its sort items while losing
		// Insert and Remove. Any other leaf loses the separator and both sorts.
		if(ctn.isRoot()) {
			insertMenu.setVisible(false);
			removeMenu.setVisible(false);
		} else if(ctn.isLeaf()) {
			sortSeparator.setVisible(false);
			ascSortMenu.setVisible(false);
			descSortMenu.setVisible(false);
		}
	}
}
