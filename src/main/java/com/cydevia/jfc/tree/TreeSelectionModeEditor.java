/*
 * Lets an IntegerEditor offer the three Swing tree selection modes. Each display label is paired
 * with the constant name and the TreeSelectionModel value at the same index.
 */
package com.cydevia.jfc.tree;

import javax.swing.tree.TreeSelectionModel;

import com.cydevia.editors.IntegerEditor;
import com.cydevia.editors.IntegerEditorInvalidArraysException;

public class TreeSelectionModeEditor extends IntegerEditor {
	private final static String[] display=
						{	"Contiguous Tree Selection",
							"Discontiguous Tree Selection",
							"Single Tree Selection"};

	private final static String[] init=
						{	"CONTIGUOUS_TREE_SELECTION",
							"DISCONTIGUOUS_TREE_SELECTION",
							"SINGLE_TREE_SELECTION"};

	/**
	 * Entry i here belongs with entry i of display and init, so all three arrays must keep the
	 * same order and length.
	 */
	private final static int[] values=
						{	TreeSelectionModel.CONTIGUOUS_TREE_SELECTION,
							TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION,
							TreeSelectionModel.SINGLE_TREE_SELECTION};

	public TreeSelectionModeEditor() throws IntegerEditorInvalidArraysException	{
		super(init, display, values);
		// The prefix is "javax.swing.tree.TreeSelectionModel.".
		this.strJavaInitializationStringPrefix = TreeSelectionModel.class.getName() + ".";
	}

}
