package com.cydevia.jfc.tree;

import com.cydevia.editors.IntegerEditor;
import com.cydevia.editors.IntegerEditorInvalidArraysException;

/**
 * Property editor for the tree's search mode. The display, init and values arrays are parallel by
 * index.
 */
public class TreeSearchModeEditor extends IntegerEditor
{
	private final static String[] display=
						{	"Search from first node",
							"Search from last node",
							"Search from selected node to down",
							"Search from selected node to up"};

	private final static String[] init=
						{	"SEARCH_FROM_FIRST_NODE",
							"SEARCH_FROM_LAST_NODE",
							"SEARCH_FROM_SELECTED_NODE_TO_DOWN",
							"SEARCH_FROM_SELECTED_NODE_TO_UP"};

	/**
	 * These values follow the same order as the "Search From" combo items in TreeSearchPanel.
	 */
	private final static int[] values=
						{	JFCTree.SEARCH_FROM_FIRST_NODE,
							JFCTree.SEARCH_FROM_LAST_NODE,
							JFCTree.SEARCH_FROM_SELECTED_NODE_TO_DOWN,
							JFCTree.SEARCH_FROM_SELECTED_NODE_TO_UP};

	public TreeSearchModeEditor() throws IntegerEditorInvalidArraysException	{
		super(init, display, values);
		// The prefix is the JFCTree class name plus a dot.
		this.strJavaInitializationStringPrefix = JFCTree.class.getName() + ".";
	}

}
