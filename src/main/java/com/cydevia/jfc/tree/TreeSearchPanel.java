/*
 * Builds a search bar for a JFCTree. Three labelled combos choose where the search starts, how the
 * text matches and which level is searched; beside them sit a case check box, a text field and a
 * Search button. Pressing Enter in the field or clicking the button runs doSearch. doSearch passes
 * the trimmed text, the three selected combo indices and the case flag to the tree's
 * searchTreeNode, then selects the node it returns. setOrientation switches the same components
 * between a side-by-side and a stacked layout, and the colour, font and enabled setters pass each
 * value on to the child components.
 */
package com.cydevia.jfc.tree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class TreeSearchPanel extends JPanel implements ActionListener, KeyListener {
	private transient int 		m_nOrientation;
	private transient boolean 	m_bLightweight;

//components
	private transient JFCTreePanel  m_jfcTreePanel;
	private transient JFCTree       m_jfcTree;
	private	transient JLabel		m_lSearchFrom;
	private	transient JLabel		m_lSearchFor;
	private	transient JLabel		m_lSearchLevel;
	private transient JComboBox 	m_cbSearchFrom;
	private transient JComboBox 	m_cbSearchFor;
	private transient JComboBox 	m_cbSearchLevel;
	private transient JCheckBox		m_ckCaseSensitive;
	private transient JTextField	m_tfSearchText;
	private transient JButton		m_btSearch;
	
	private transient Vector  m_levelIdentifiers;

//child panels
	private transient JPanel		m_mainPanel;
	private transient JPanel		m_northPanel;
	private transient JPanel		m_centerPanel;
	private transient JPanel		m_fromPanel;
	private transient JPanel		m_forPanel;
	private transient JPanel		m_levelPanel;

//constructors
	public TreeSearchPanel(JFCTreePanel jfcTreePanel)	{
		super(new BorderLayout());
		m_jfcTreePanel = jfcTreePanel;
		m_nOrientation = SwingConstants.HORIZONTAL;
		m_levelIdentifiers = null;
		m_lSearchFrom		 = new JLabel("Search From", JLabel.CENTER);
		m_cbSearchFrom		 = new JComboBox();
		m_lSearchFor		 = new JLabel("Search For", JLabel.CENTER);
		m_cbSearchFor		 = new JComboBox();
		m_lSearchLevel		 = new JLabel("Search Level", JLabel.CENTER);
		m_cbSearchLevel		 = new JComboBox();
		m_ckCaseSensitive	 = new JCheckBox("Case Sensitive");                                                                          
		m_tfSearchText     	 = new JTextField(10);
		m_btSearch	   	 	 = new JButton("Search");

		// A zero minimum size lets layouts that honour minimum sizes shrink these components as
		// far as needed when the bar is narrow.
		m_lSearchFrom.setMinimumSize   (new Dimension(0,0));
		m_lSearchFor.setMinimumSize    (new Dimension(0,0));
		m_lSearchLevel.setMinimumSize  (new Dimension(0,0));
		m_cbSearchFrom.setMinimumSize  (new Dimension(0,0));
		m_cbSearchFor.setMinimumSize   (new Dimension(0,0));
		m_cbSearchLevel.setMinimumSize (new Dimension(0,0));
		m_ckCaseSensitive.setMinimumSize(new Dimension(0,0));
		m_tfSearchText.setMinimumSize  (new Dimension(0,0));
		m_btSearch.setMinimumSize 	   (new Dimension(0,0));
		
		m_lSearchFrom.setOpaque(true);
		m_lSearchFor.setOpaque(true);
		m_lSearchLevel.setOpaque(true);

		Border border = BorderFactory.createEtchedBorder();
		m_lSearchFrom.setBorder(border);
		m_lSearchFor.setBorder(border);
		m_lSearchLevel.setBorder(border);
		m_ckCaseSensitive.setBorderPainted(true);
		m_ckCaseSensitive.setBorder(border);
		m_tfSearchText.setBorder(border);
		m_btSearch.setBorder(border);
		
		// Only this combo's selected index reaches searchTreeNode, as nFrom. The item order is
		// therefore the start code: 0 first node, 1 last node, 2 selected node downward, 3
		// selected node upward.
		m_cbSearchFrom.addItem("First Node");
		m_cbSearchFrom.addItem("Last Node");
		m_cbSearchFrom.addItem("Selected Node To Down");
		m_cbSearchFrom.addItem("Selected Node To Up");

		// The same holds here for nFor: 0 starts with, 1 ends with, 2 contains, 3 equals.
		m_cbSearchFor.addItem("Starts With");
		m_cbSearchFor.addItem("Ends With");
		m_cbSearchFor.addItem("Contains");
		m_cbSearchFor.addItem("Equals");
	
		// Index 0 is always All, and setSearchLevelIdentifiers adds level names after it. A level
		// name stored at position i of that list therefore sits at combo index i+1, which is what
		// doSearch passes as nLevel.
		m_cbSearchLevel.addItem("All");
		
		m_tfSearchText.addKeyListener(this);
		m_btSearch.addActionListener(this);
		
		m_fromPanel = new JPanel(new GridLayout(0, 1));
		m_fromPanel.add(m_lSearchFrom);
		m_fromPanel.add(m_cbSearchFrom);
		
		m_forPanel = new JPanel(new GridLayout(0, 1));
        m_forPanel.add(m_lSearchFor);
		m_forPanel.add(m_cbSearchFor);
		
		m_levelPanel = new JPanel(new GridLayout(0, 1));
        m_levelPanel.add(m_lSearchLevel);
		m_levelPanel.add(m_cbSearchLevel);

		// With one fixed row, GridLayout derives three columns from the three groups and places
		// them side by side. Each group is a single column with its label above its combo.
		m_northPanel = new JPanel(new GridLayout(1, 1));
        m_northPanel.add(m_fromPanel);
		m_northPanel.add(m_forPanel);
		m_northPanel.add(m_levelPanel);

		m_centerPanel = new JPanel(new BorderLayout());
		m_centerPanel.add(m_ckCaseSensitive,BorderLayout.WEST);
		m_centerPanel.add(m_tfSearchText,BorderLayout.CENTER);
		m_centerPanel.add(m_btSearch,BorderLayout.EAST);

		m_mainPanel = new JPanel(new BorderLayout());
		m_mainPanel.add(m_northPanel,BorderLayout.NORTH);
		m_mainPanel.add(m_centerPanel,BorderLayout.CENTER);

		add(m_mainPanel, BorderLayout.NORTH);

		// The JPanel constructor's look-and-feel setup calls the overrides below while the fields
		// are still null, so they skip the children then. Applying the panel's own colours and
		// font again here copies them to the children, which now exist.
		setBackground(getBackground());
		setForeground(getForeground());
		setFont(getFont());
	
		// The tree is read from the panel only here, so doSearch keeps using this instance even if
		// the panel's field changes later.
		setJFCTree(m_jfcTreePanel.m_jfcTree);
	}

	private void setJFCTree(JFCTree jfcTree) {
		m_jfcTree = jfcTree;
	}

	public void setLightweight(boolean bLightweight) {
		boolean bOldValue=m_bLightweight;
		m_bLightweight=bLightweight;
		firePropertyChange("Lightweight", new Boolean(bOldValue), new Boolean(bLightweight));
		repaint();
	}

	public boolean isLightweight() { return(m_bLightweight); }

	// SwingConstants.HORIZONTAL or SwingConstants.VERTICAL
	public void setOrientation(int orientation) {
		// Passing the current orientation returns at once. A value other than HORIZONTAL or
		// VERTICAL changes no layout but is still stored.
		if(orientation==m_nOrientation) return;
		if(orientation==SwingConstants.HORIZONTAL) {
			((GridLayout) m_fromPanel.getLayout()).setRows(0);
			((GridLayout) m_forPanel.getLayout()).setRows(0);
			((GridLayout) m_levelPanel.getLayout()).setRows(0);
			((GridLayout) m_northPanel.getLayout()).setRows(1);
			// Adding a component that is already in the panel with a new BorderLayout constraint
			// moves it. Here the check box and button go back to the sides of the text field.
			m_centerPanel.add(m_ckCaseSensitive,BorderLayout.WEST);
			m_centerPanel.add(m_btSearch,BorderLayout.EAST);
		} else if(orientation==SwingConstants.VERTICAL) {
			((GridLayout) m_fromPanel.getLayout()).setRows(2);
			((GridLayout) m_forPanel.getLayout()).setRows(2);
			((GridLayout) m_levelPanel.getLayout()).setRows(2);
			((GridLayout) m_northPanel.getLayout()).setRows(3);
			// In stacked mode the north grid has three rows of one column, so the groups sit one
			// above another. The check box and button move above and below the text field.
			m_centerPanel.add(m_ckCaseSensitive,BorderLayout.NORTH);
			m_centerPanel.add(m_btSearch,BorderLayout.SOUTH);
		}
		
		m_nOrientation=orientation;
		
		// setRows does not invalidate, so the grid panels are invalidated here and the whole bar
		// is laid out again.
		m_fromPanel.invalidate();
		m_forPanel.invalidate();
		m_levelPanel.invalidate();
		m_northPanel.invalidate();
		revalidate();
		doLayout();
		repaint();
	}

	public int getOrientation() { return(m_nOrientation); }

	public void setBackground(Color color)	{
		super.setBackground(color);
		if(m_lSearchFrom == null) return;
		m_lSearchFrom.setBackground(color);
		m_lSearchFor.setBackground(color);
		m_lSearchLevel.setBackground(color);
		m_cbSearchFrom.setBackground(color);
		m_cbSearchFor.setBackground(color);
		m_cbSearchLevel.setBackground(color);
		m_ckCaseSensitive.setBackground(color);
		m_btSearch.setForeground(color);
	}

	public void setForeground(Color color) {
		super.setForeground(color);
		if(m_lSearchFrom == null) return;
		m_lSearchFrom.setForeground(color);
		m_lSearchFor.setForeground(color);
		m_lSearchLevel.setForeground(color);
		m_cbSearchFrom.setForeground(color);
		m_cbSearchFor.setForeground(color);
		m_cbSearchLevel.setForeground(color);
		m_ckCaseSensitive.setForeground(color);
		m_tfSearchText.setForeground(color);
		m_btSearch.setBackground(color);
	}

	public void setFont(Font font) {
		super.setFont(font);
		if(m_lSearchFrom == null) return;
		m_lSearchFrom.setFont(font);
		m_lSearchFor.setFont(font);
		m_lSearchLevel.setFont(font);
		m_cbSearchFrom.setFont(font);
		m_cbSearchFor.setFont(font);
		m_cbSearchLevel.setFont(font);
		m_ckCaseSensitive.setFont(font);
		m_tfSearchText.setFont(font);
		m_btSearch.setFont(font);
	}
	
	public void setEnabled(boolean bEnabled) {
		super.setEnabled(bEnabled);
		if(m_lSearchFrom == null) return;
		m_lSearchFrom.setEnabled(bEnabled);
		m_lSearchFor.setEnabled(bEnabled);
		m_lSearchLevel.setEnabled(bEnabled);
		m_cbSearchFrom.setEnabled(bEnabled);
		m_cbSearchFor.setEnabled(bEnabled);
		m_cbSearchLevel.setEnabled(bEnabled);
		m_ckCaseSensitive.setEnabled(bEnabled);
		m_tfSearchText.setEnabled(bEnabled);
		m_btSearch.setEnabled(bEnabled);
	}

	/**
	 * The old selected index is restored only if it still fits. Suppose index 3 was selected and
	 * the new list holds one name: the combo then has two items, so the selection stays on All,
	 * which the combo selected when All was added to the empty list.
	 */
	public void setSearchLevelIdentifiers(Vector identifiers) {
		int nIndex=m_cbSearchLevel.getSelectedIndex();
		m_cbSearchLevel.removeAllItems();
		m_cbSearchLevel.addItem("All");
		if(identifiers != null) {
			for(int i=0; i<identifiers.size(); i++)
				m_cbSearchLevel.addItem(identifiers.elementAt(i));
		}
		if(nIndex>-1 && nIndex<m_cbSearchLevel.getItemCount())
			m_cbSearchLevel.setSelectedIndex(nIndex);
	}
	
	/**
	 * Returns a new Vector holding only the level names, skipping All at index 0. It is empty when
	 * no names are set.
	 */
	public Vector getSearchLevelIdentifiers() {
		Vector v = new Vector();
		for (int i = 1; i < m_cbSearchLevel.getItemCount(); i++)
			v.addElement(m_cbSearchLevel.getItemAt(i));
		return(v);
	}

	/**
	 * Leading and trailing spaces are removed before the search, and the tree's result goes
	 * straight to setSelectedTreeNode.
	 */
	protected void doSearch() {
		String strText = m_tfSearchText.getText();
		if(strText != null) {
			strText = strText.trim();
			int nLevel = m_cbSearchLevel.getSelectedIndex();
			int nFrom  = m_cbSearchFrom.getSelectedIndex();
			int nFor   = m_cbSearchFor.getSelectedIndex();
			boolean bCaseSensitive = m_ckCaseSensitive.isSelected();
			m_jfcTree.setSelectedTreeNode(m_jfcTree.searchTreeNode(strText, nLevel, nFrom, nFor, bCaseSensitive));
		}
	}

//KeyListener
	public void keyTyped(KeyEvent keyEvent) {}

	public void keyReleased(KeyEvent keyEvent) {}

	/**
	 * Enter in the text field runs the same search as the Search button. Other keys and other
	 * sources are ignored.
	 */
	public void keyPressed(KeyEvent keyEvent) {
		if(keyEvent.getSource() == m_tfSearchText &&
		   keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			doSearch();
		}
	}

//ActionListener
	public void actionPerformed(ActionEvent actionEvent) {
		if(actionEvent.getSource() == m_btSearch) {
			doSearch();
		}
	}
}
