/*
 * Builds a Swing panel that edits the list of strings held by a VectorEditor. A text field feeds
 * the Add/Save button, a ModifiableList shows the items, and the side buttons remove or reorder
 * the selection. Add, Save, Remove and RemoveAll go to the VectorEditor first, and the on-screen
 * list changes only when that call returns true; moves update both without a check. The Add
 * button's label doubles as the mode flag: "Add" appends, "Save" overwrites the selected item, and
 * stopEditing returns to Add mode.
 */
package com.cydevia.editors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class VectorGUI extends JPanel implements ActionListener, ListSelectionListener, KeyListener
{
	/**
	 * Owner of the backing data; initListItems reads its m_values, and each action handler calls
	 * it before or alongside m_listItems.
	 */
	VectorEditor m_VectorEditor = null;

	JTextField m_textField;

	JButton m_buttonAdd;

	JButton m_buttonEdit;

	ModifiableList m_listItems;

	JButton m_buttonRemove;

	JButton m_buttonRemoveAll;

	JButton m_buttonMoveUp;

	JButton m_buttonMoveDown;

	/**
	 * Method VectorGUI()
	 * 
	 */
	public VectorGUI(VectorEditor in_VectorEditor) throws NullPointerException
	{
		// The editor is required, since initListItems and every handler dereference it.
		if (in_VectorEditor == null)
		{
			throw new NullPointerException();
		}

		m_VectorEditor = in_VectorEditor;

		// Order matters: components must exist before they are placed and wired, and initListItems
		// runs last so it can re-enable RemoveAll after initComponentStatus disabled every button.
		instantiateComponents();
		putComponents();
		addListeners();
		initComponentStatus();
		initListItems();
	}

	public Dimension getPreferredSize()
	{
		// Matches the absolute layout: the button column ends at x 170+100=270 and the list at y
		// 45+200=245.
		return new Dimension(280, 250);
	}

	void instantiateComponents()
	{
		m_textField = new JTextField();
		m_buttonAdd = new JButton("Add");
		m_buttonEdit = new JButton("Edit");
		m_listItems = new ModifiableList(10);
		m_buttonRemove = new JButton("Remove");
		m_buttonRemoveAll = new JButton("RemoveAll");
		m_buttonMoveUp = new JButton("Move up");
		m_buttonMoveDown = new JButton("Move Down");
	}

	void putComponents()
	{
		// With no layout manager each component is positioned only by the setBounds calls below.
		setLayout(null);

		JScrollPane theListPane = new JScrollPane(m_listItems);

		m_textField.setBounds(10, 10, 150, 25);
		theListPane.setBounds(10, 45, 150, 200);

		m_buttonAdd.setBounds(170, 10, 100, 25);
		m_buttonEdit.setBounds(170, 45, 100, 25);
		m_buttonRemove.setBounds(170, 80, 100, 25);
		m_buttonRemoveAll.setBounds(170, 115, 100, 25);
		m_buttonMoveUp.setBounds(170, 150, 100, 25);
		m_buttonMoveDown.setBounds(170, 185, 100, 25);

		add(m_textField);
		add(m_buttonAdd);
		add(m_buttonEdit);
		add(theListPane);
		add(m_buttonRemove);
		add(m_buttonRemoveAll);
		add(m_buttonMoveUp);
		add(m_buttonMoveDown);
	}

	void initComponentStatus()
	{
		m_textField.setBackground(new Color(200, 250, 200));
		m_textField.setForeground(Color.blue);

		m_buttonAdd.setEnabled(false);
		m_buttonEdit.setEnabled(false);
		m_buttonRemove.setEnabled(false);
		m_buttonRemoveAll.setEnabled(false);
		m_buttonMoveUp.setEnabled(false);
		m_buttonMoveDown.setEnabled(false);

		// An index of -1 clears any selection, so no item starts out as an edit target.
		m_listItems.setSelectedIndex(-1);
	}

	void addListeners()
	{
		// Key releases keep Add enabled only while the field holds text, and the action listener
		// lets Enter add as well.
		m_textField.addKeyListener(this);
		m_textField.addActionListener(this);
		m_buttonAdd.addActionListener(this);
		m_buttonEdit.addActionListener(this);
		m_buttonRemove.addActionListener(this);
		m_buttonMoveUp.addActionListener(this);
		m_buttonMoveDown.addActionListener(this);
		m_listItems.addListSelectionListener(this);
		m_buttonRemoveAll.addActionListener(this);
	}

	void initListItems()
	{
		m_listItems.removeAllItems();

		// Works from a clone of the editor's Vector, so the loop reads a snapshot; each element
		// must be a String for the cast.
		Vector theCloneWishes = (Vector) m_VectorEditor.m_values.clone();

		for (int i = 0; i < theCloneWishes.size(); i++)
		{
			m_listItems.addItem((String) theCloneWishes.elementAt(i));
		}

		// Only RemoveAll depends on content at start; the other buttons wait for a selection.
		if (theCloneWishes.size() > 0)
		{
			m_buttonRemoveAll.setEnabled(true);
		}
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
		if (e.getSource() == m_textField)
		{
			if (m_textField.getText().equals(""))
			{
				m_buttonAdd.setEnabled(false);
			}
			else
			{
				m_buttonAdd.setEnabled(true);
			}
		}
	}

	public void valueChanged(ListSelectionEvent e)
	{
		if (e.getSource() == m_listItems)
		{
			// Any selection change cancels a pending Save and restores Add mode before the buttons
			// are recomputed.
			stopEditing();

			int[] theIndexes = m_listItems.getSelectedIndices();
			int theIndexNo = theIndexes.length;
			int theItemCount = m_listItems.getItemCount();

			boolean theAbleBool = theIndexes != null && theIndexNo != 0;

			m_buttonEdit.setEnabled(theAbleBool);
			m_buttonRemove.setEnabled(theAbleBool);
			m_buttonRemoveAll.setEnabled(theItemCount > 0);
			// Example with 5 items and indices {0,2}: Move up stays off because the first selected
			// row is at the top, while Move down is on because 2 < 4.
			m_buttonMoveUp.setEnabled(theAbleBool && theIndexes[0] > 0);
			m_buttonMoveDown.setEnabled(theAbleBool && theIndexes[theIndexNo - 1] < theItemCount - 1);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		Object theSource = e.getSource();

		if (theSource == m_buttonAdd)
		{
			addButtonPressed();
		}
		else if (theSource == m_textField)
		{
			// Enter on an empty field is ignored, matching the disabled Add button.
			if (!m_textField.getText().equals(""))
			{
				addButtonPressed();
			}
		}
		else if (theSource == m_buttonEdit)
		{
			editButtonPressed();
		}
		else if (theSource == m_buttonRemove)
		{
			removeButtonPressed();
		}
		else if (theSource == m_buttonRemoveAll)
		{
			removeAllButtonPressed();
		}
		else if (theSource == m_buttonMoveUp)
		{
			moveUpButtonPressed();
		}
		else if (theSource == m_buttonMoveDown)
		{
			moveDownButtonPressed();
		}
	}

	void stopEditing()
	{
		// A "Save" label means an edit is in progress; clearing the field and relabelling abandons
		// it.
		if (m_buttonAdd.getText().equals("Save"))
		{
			m_textField.setText("");
			m_buttonAdd.setText("Add");
			m_buttonAdd.setEnabled(false);
			m_buttonEdit.setEnabled(false);
		}
	}

	void addButtonPressed()
	{
		String theValue = m_textField.getText();

		if (m_buttonAdd.getText().equals("Add"))
		{
			// The list mirrors the new string only when the editor accepts it.
			if (m_VectorEditor.addString(theValue))
			{
				m_listItems.addItem(theValue);

				m_textField.setText(""); // make the field blank again.
				m_buttonRemoveAll.setEnabled(true);
			}
		}
		else if (m_buttonAdd.getText().equals("Save"))
		{
			// Save overwrites the row at the selected index, the one whose value Edit loaded into
			// the field.
			int theIndex2Edit = m_listItems.getSelectedIndex();

			if (m_VectorEditor.editString(theValue, theIndex2Edit))
			{
				m_listItems.editItem(theValue, theIndex2Edit);

				m_textField.setText(""); // make the field blank again.

				m_buttonAdd.setText("Add");
				m_buttonEdit.setEnabled(false);

				// Puts the selection back on the edited row.
				m_listItems.setSelectedIndex(theIndex2Edit);
			}
		}

		// Add stays disabled while the field is empty, as after a key release.
		m_buttonAdd.setEnabled(!m_textField.getText().equals(""));
		m_textField.requestFocus();
	}

	/**
	 * Copies the selected value into the field and switches to Save mode; the other buttons are
	 * disabled so the edit target cannot be removed or moved until it is saved or the selection
	 * changes.
	 */
	void editButtonPressed()
	{
		String theValue = (String) m_listItems.getSelectedValue();

		m_buttonAdd.setText("Save");
		m_buttonAdd.setEnabled(true);
		m_buttonEdit.setEnabled(false);
		m_buttonRemove.setEnabled(false);
		m_buttonRemoveAll.setEnabled(false);
		m_buttonMoveUp.setEnabled(false);
		m_buttonMoveDown.setEnabled(false);
		m_textField.setText(theValue);
		m_textField.requestFocus();
	}

	void removeButtonPressed()
	{
		int[] theIndex2Remove = m_listItems.getSelectedIndices();

		if (m_VectorEditor.removeItems(theIndex2Remove))
		{
			m_listItems.removeSelectedItems();

			// The selection moves to the row that now holds the first removed position, clamped to
			// the last row; e.g. removing {3,4} from 5 items leaves 3, so index 3 becomes 2. An
			// emptied list gives -1, and the buttons are switched off.
			int theFirstIndex = theIndex2Remove[0];

			if (theFirstIndex >= m_listItems.getItemCount())
			{
				theFirstIndex = m_listItems.getItemCount() - 1;
			}

			m_listItems.setSelectedIndex(theFirstIndex);

			if (theFirstIndex == -1)
			{
				m_buttonRemove.setEnabled(false);
				m_buttonRemoveAll.setEnabled(false);
				m_buttonMoveUp.setEnabled(false);
				m_buttonMoveDown.setEnabled(false);
			}
		}

		m_listItems.requestFocus();
	}

	void removeAllButtonPressed()
	{
		if (m_VectorEditor.removeAll())
		{
			m_listItems.removeAllItems();

			m_buttonRemove.setEnabled(false);
			m_buttonRemoveAll.setEnabled(false);
			m_buttonMoveUp.setEnabled(false);
			m_buttonMoveDown.setEnabled(false);
		}
	}

	void moveUpButtonPressed()
	{
		int[] theIndex2Move = m_listItems.getSelectedIndices();

		// Editor and list are shifted by the same offset, where -1 means one row up.
		m_VectorEditor.moveItems(-1, theIndex2Move);
		m_listItems.moveSelectedItems(-1);

		// Each moved row now sits one row higher, so another move up is possible only if the new
		// first index, old minus one, is above 0; e.g. a first row at 2 moves to 1 and keeps Move
		// up on.
		boolean theOkayToMoveUp = (theIndex2Move[0] - 1) > 0;

		m_buttonMoveUp.setEnabled(theOkayToMoveUp);
		m_buttonMoveDown.setEnabled(true);
	}

	void moveDownButtonPressed()
	{
		int[] theIndex2Move = m_listItems.getSelectedIndices();

		m_VectorEditor.moveItems(1, theIndex2Move);
		m_listItems.moveSelectedItems(1);

		// Example with 5 items: a last selected row at 2 moves to 3, and 3 < 4 keeps Move down on;
		// a row at 3 moves to 4, and Move down turns off.
		boolean theOkayToMoveDown =
			(theIndex2Move[theIndex2Move.length - 1] + 1) < m_listItems.getItemCount() - 1;

		m_buttonMoveUp.setEnabled(true);
		m_buttonMoveDown.setEnabled(theOkayToMoveDown);
	}

	/**
	 * Swaps two rows in the on-screen list only; the VectorEditor is not called here.
	 */
	void exchangeItemsInList(int theFrom, int theTo)
	{
		m_listItems.exchangeItems(theFrom, theTo);
	}
}
