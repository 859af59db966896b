package com.cydevia.editors;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class LayoutEditor extends JPanel implements ItemListener, KeyListener, PropertyEditor, FocusListener {

	/** Null layout. */
	public static final String NULL_LAYOUT = "Null";
	/** Border layout. */
	public static final String BORDER_LAYOUT = "Border";
	/** Card layout. */
	public static final String CARD_LAYOUT = "Card";
	/** Flow layout. */
	public static final String FLOW_LAYOUT = "Flow";
	/** Grid layout. */
	public static final String GRID_LAYOUT = "Grid";
	/** GridBag layout. */
	public static final String GRID_BAG_LAYOUT = "GridBag";
	/** Default layout type. */
	public static final String DEFAULT_LAYOUT = NULL_LAYOUT;

	/**
	 * Radio button group.
	 */
	ButtonGroup m_group;

	JRadioButton       m_checkNull, m_checkBorder, m_checkFlow, m_checkCard, m_checkGrid, m_checkGridBag;
	JTextField         m_textRow, m_textCol, m_textHgap, m_textVgap;
	JComboBox       flowAlignmentCombo;

	/** Current layout. */
	LayoutManager layout = null;

	/**
	 * Object to support property changes.
	 */
	PropertyChangeSupport m_propertyChange;

	/**
	 * Constructor of the layout editor.
	 */
	public LayoutEditor() {
		super();

		// Eight rows of two cells: the six radio buttons fill three rows, the four label/field
		// pairs four more, and the alignment pair the last. Add order sets placement, left to
		// right, row by row.
		setLayout(new GridLayout(8, 2, 4, 4));

		m_propertyChange = new PropertyChangeSupport(this);

		m_group     = new ButtonGroup();
		// Every button is created selected, but ButtonGroup.add deselects a selected button once
		// the group already has a selection, so only m_checkNull stays on, matching DEFAULT_LAYOUT
		// and the null layout field.
		m_checkNull = new JRadioButton("Null", true);
		m_group.add(m_checkNull);
		m_checkBorder = new JRadioButton("Border", true);
		m_group.add(m_checkBorder);
		m_checkFlow = new JRadioButton("Flow", true);
		m_group.add(m_checkFlow);
		flowAlignmentCombo = new JComboBox();
		// Item order matters: indexes 0 to 4 equal FlowLayout.LEFT, CENTER, RIGHT, LEADING and
		// TRAILING, and the index is passed straight to and from FlowLayout.
		flowAlignmentCombo.addItem(new String("Left"));
		flowAlignmentCombo.addItem(new String("Center"));
		flowAlignmentCombo.addItem(new String("Right"));
		flowAlignmentCombo.addItem(new String("Leading"));
		flowAlignmentCombo.addItem(new String("Trailing"));

		flowAlignmentCombo.setEditable(false);
		flowAlignmentCombo.setEnabled(false);
		// The listener is attached after the items, so the automatic selection of the first added
		// item fires nothing here.
		flowAlignmentCombo.addItemListener(this);
		m_checkCard = new JRadioButton("Card", true);
		m_group.add(m_checkCard);
		m_checkGrid = new JRadioButton("Grid", true);
		m_group.add(m_checkGrid);
		m_checkGridBag = new JRadioButton("GridBag", true);
		m_group.add(m_checkGridBag);

		// Listeners are attached only after all buttons are grouped, so the deselections made by
		// ButtonGroup.add raise no events here.
		m_checkNull.addItemListener(this);
		m_checkBorder.addItemListener(this);
		m_checkFlow.addItemListener(this);
		m_checkCard.addItemListener(this);
		m_checkGrid.addItemListener(this);
		m_checkGridBag.addItemListener(this);

		add(m_checkNull);
		add(m_checkBorder);
		add(m_checkFlow);
		add(m_checkCard);
		add(m_checkGrid);
		add(m_checkGridBag);

		m_textRow = new JTextField(5);
		m_textRow.setBackground(Color.white);
		m_textRow.setEnabled(false);
		m_textRow.addKeyListener(this);
		m_textRow.addFocusListener(this);
		m_textCol = new JTextField(5);
		m_textCol.setBackground(Color.white);
		m_textCol.setEnabled(false);
		m_textCol.addKeyListener(this);
		m_textCol.addFocusListener(this);
		m_textHgap = new JTextField(5);
		m_textHgap.setBackground(Color.white);
		m_textHgap.setEnabled(false);
		m_textHgap.addKeyListener(this);
		m_textHgap.addFocusListener(this);
		m_textVgap = new JTextField(5);
		m_textVgap.setBackground(Color.white);
		m_textVgap.setEnabled(false);
		m_textVgap.addKeyListener(this);
		m_textVgap.addFocusListener(this);

		add(new JLabel("  Rows :  "));
		add(m_textRow);
		add(new JLabel("  Columns :  "));
		add(m_textCol);
		add(new JLabel("  HGap :  "));
		add(m_textHgap);
		add(new JLabel("  VGap :  "));
		add(m_textVgap);

		add(new JLabel("  Alignment :  "));
		add(flowAlignmentCombo);
	}

	/**
	 * Returns true if this PropertyEditor can paint a representation of the
	 * value.
	 * @return True if the value can be painted.
	 */
	@Override
	public boolean isPaintable() {
		return true;
	}

	/**
	 * Paints a representation of the value into the given rectangle using the
	 * specified Graphics object.
	 * @param g a graphics object which specifies how to render the value
	 * @param box a rectangle indicating the bounds of the drawing rectangle
	 */
	@Override
	public void paintValue(Graphics g, Rectangle box) {
		g.setColor(Color.black);
		g.drawRect(box.x, box.y, box.width, box.height);
		FontMetrics fm = g.getFontMetrics();
		// The baseline is centred on the box height; with height 20, max ascent 12 and max descent
		// 3, h is 9 and y is (20 + 9) / 2 = 14.
		int h = fm.getMaxAscent() - fm.getMaxDescent();
		if (getValue() == null) {
			g.drawString("Null", 2, (box.height + h)/2);
		} else {
			g.drawString(getValue().toString(), 2, (box.height + h)/2);
		}
	}

	/**
	 * Returns true from this PropertyEditor.
	 * @return Always return true.
	 */
	@Override
	public boolean supportsCustomEditor() {
		return true;
	}

	/**
	 * Returns a java.awt.Component that will allow the user to examine and
	 * modify the value of this PropertyEditor.
	 * @return Component allowing the user to modify the value of the Property
	 * Editor.
	 */
	@Override
	public Component getCustomEditor() {
		return this;
	}

	/**
	 * No list of legal values is provided.
	 * @return Always null.
	 */
	@Override
	public String[] getTags() {
		return null;
	}

	/**
	 * Get the current value of the property.
	 * @return Current value of the property
	 */
	@Override
	public Object getValue() {
		return layout;
	}

	/**
	 * Text representation is not supported.
	 * @return Always null.
	 */
	@Override
	public String getAsText() {
		return null;
	}

	/**
	 * Text input is not supported; the value is ignored.
	 * @param value String containing text version of the property
	 */
	@Override
	public void setAsText(String value) {
	}

	/**
	 * Set the current value of the property.
	 * @param value Current value of the property
	 */
	@Override
	public void setValue(Object value) {
		// A value that is not a LayoutManager throws ClassCastException; null matches no
		// instanceof test and takes the last branch.
		LayoutManager layout = (LayoutManager)value;
		if (layout instanceof FlowLayout) {
			// Selecting a button that was not already selected runs itemStateChanged, which writes
			// default texts. The setText calls below run afterwards so the given layout's values
			// replace them.
			m_group.setSelected(m_checkFlow.getModel(), true);
			if (((FlowLayout)layout).getHgap() >= 0) {
				m_textHgap.setText("" + ((FlowLayout)layout).getHgap());
			} else {
				m_textHgap.setText("0");
			}
			if (((FlowLayout)layout).getVgap() >= 0) {
				m_textVgap.setText("" + ((FlowLayout)layout).getVgap());
			} else {
				m_textVgap.setText("0");
			}
			// The alignment is used directly as the combo index, so it must lie in 0 to 4;
			// JComboBox rejects a larger index with IllegalArgumentException.
			if (((FlowLayout)layout).getAlignment() >= 0) {
				flowAlignmentCombo.setSelectedIndex(((FlowLayout)layout).getAlignment());
			} else {
				flowAlignmentCombo.setSelectedIndex(0);
			}
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
			flowAlignmentCombo.setEnabled(true);
		} else if (layout instanceof GridLayout) {
			m_group.setSelected(m_checkGrid.getModel(), true);
			// Rows or columns of zero or less are shown as 1; negative gaps above are shown as 0.
			if (((GridLayout)layout).getRows() > 0) {
				m_textRow.setText("" + ((GridLayout)layout).getRows());
			} else {
				m_textRow.setText("1");
			}
			if (((GridLayout)layout).getColumns() > 0) {
				m_textCol.setText("" + ((GridLayout)layout).getColumns());
			} else {
				m_textCol.setText("1");
			}
			if (((GridLayout)layout).getHgap() >= 0) {
				m_textHgap.setText("" + ((GridLayout)layout).getHgap());
			} else {
				m_textHgap.setText("0");
			}
			if (((GridLayout)layout).getVgap() >= 0) {
				m_textVgap.setText("" + ((GridLayout)layout).getVgap());
			} else {
				m_textVgap.setText("0");
			}
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setEnabled(true);
			m_textCol.setEnabled(true);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
		} else if (layout instanceof CardLayout) {
			m_group.setSelected(m_checkCard.getModel(), true);
			if (((CardLayout)layout).getHgap() >= 0) {
				m_textHgap.setText("" + ((CardLayout)layout).getHgap());
			} else {
				m_textHgap.setText("0");
			}
			if (((CardLayout)layout).getVgap() >= 0) {
				m_textVgap.setText("" + ((CardLayout)layout).getVgap());
			} else {
				m_textVgap.setText("0");
			}
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
		} else if (layout instanceof BorderLayout) {
			m_group.setSelected(m_checkBorder.getModel(), true);
			if (((BorderLayout)layout).getHgap() >= 0) {
				m_textHgap.setText("" + ((BorderLayout)layout).getHgap());
			} else {
				m_textHgap.setText("0");
			}
			if (((BorderLayout)layout).getVgap() >= 0) {
				m_textVgap.setText("" + ((BorderLayout)layout).getVgap());
			} else {
				m_textVgap.setText("0");
			}
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
		} else if (layout instanceof GridBagLayout) {
			m_group.setSelected(m_checkGridBag.getModel(), true);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(false);
			m_textVgap.setEnabled(false);
		} else {
			m_group.setSelected(m_checkNull.getModel(), true);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(false);
			m_textVgap.setEnabled(false);
		}
		// Selecting a button above stored a default layout; the given one replaces it.
		this.layout = layout;
	}

	/**
	 * Returns a java initialization string for the current layout, or "null"
	 * if there is no layout.
	 * @return java initialization String representing the value of this property
	 */
	@Override
	public String getJavaInitializationString() {
		LayoutManager layout = (LayoutManager)getValue();
		String value = "";
		if (layout == null) {
			value = "null";
		} else if (layout instanceof FlowLayout) {
			FlowLayout fl = (FlowLayout)layout;
			// For example, a centred flow with gaps 5 and 10 gives "FlowLayout(1,5,10)", then "new
			// java.awt.FlowLayout(1,5,10)".
			value = "FlowLayout(" + fl.getAlignment() + "," + fl.getHgap() + "," + fl.getVgap() + ")";
		} else if (layout instanceof BorderLayout) {
			BorderLayout bl = (BorderLayout)layout;
			value = "BorderLayout(" + bl.getHgap() + "," + bl.getVgap() + ")";
		} else if (layout instanceof CardLayout) {
			CardLayout cl = (CardLayout)layout;
			value = "CardLayout(" + cl.getHgap() + "," + cl.getVgap() + ")";
		} else if (layout instanceof GridLayout) {
			GridLayout gl = (GridLayout)layout;
			value = "GridLayout(" + gl.getRows() + "," + gl.getColumns() + "," + gl.getHgap() + "," + gl.getVgap() + ")";
		} else if (layout instanceof GridBagLayout) {
			value = "GridBagLayout()";
		}

		// Every result except "null" gets the constructor prefix.
		if (!value.equals("null")) {
			value = "new java.awt." +value;
		}

		return value;
	}

	/**
	 * Adds a PropertyChangeListener to the listener list. The listener is
	 * registered for all properties.
	 * @param listener The PropertyChangeListener to be added
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// These overrides replace Component's own listener methods, so Swing's listeners on this
		// panel also go into m_propertyChange. A call that reaches them while super() is still
		// running finds the field unset, hence the lazy creation.
		if (listener == null) return;
		if (m_propertyChange == null) {
			m_propertyChange = new PropertyChangeSupport(this);
		}
		m_propertyChange.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a PropertyChangeListener from the listener list. This removes a
	 * PropertyChangeListener that was registered for all properties.
	 * @param listener The PropertyChangeListener to be removed
	 */
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (listener == null) return;
		if (m_propertyChange == null) {
			m_propertyChange = new PropertyChangeSupport(this);
		}
		m_propertyChange.removePropertyChangeListener(listener);
	}	  

	/**
	 * Fires an event to listeners.
	 * @param name Name of the property
	 * @param old Old value of the property
	 * @param val New value of the property
	 */
	public void firePropertyChange(String name, Object old, Object val) {
		// The old value passed in is always null, so PropertyChangeSupport fires on every call,
		// even when the layout is unchanged or both values are null.
		if (m_propertyChange == null) {
			m_propertyChange = new PropertyChangeSupport(this);
		}
		m_propertyChange.firePropertyChange(name, old, val);
	}

	/**
	 * Invoked when a component gains the keyboard focus.
	 * @param e Fired event.
	 */
	@Override
	public void focusGained(FocusEvent e) {

	}

	/**
	 * Invoked when a component loses the keyboard focus.
	 * @param e Fired event.
	 */
	@Override
	public void focusLost(FocusEvent e) {
		// Leaving any of the four fields rebuilds the layout from all of them.
		updateAllLayouts();
	}

	/**
	 * Invoked when a key has been pressed.
	 * @param e Fired event.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		myKeyPressed((JTextField)e.getSource(), e);
	}

	/**
	 * Invoked when a key has been pressed.
	 * @param textField Text field.
	 * @param e Fired event.
	 */
	private void myKeyPressed(JTextField textField, KeyEvent e) {
		int keyCode = e.getKeyCode();
		// Only digits, keypad digits, Enter, Delete and Backspace leave the
		// field editable. Any other key makes it read-only, so that character is not inserted.
		// This keeps non-digits, including a minus sign, out of parseInt.
		if (keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9 	||	keyCode >= KeyEvent.VK_NUMPAD0 && keyCode <= KeyEvent.VK_NUMPAD9
				|| keyCode == KeyEvent.VK_ENTER || keyCode == KeyEvent.VK_DELETE || keyCode == KeyEvent.VK_BACK_SPACE) { 
			textField.setEditable(true);
		} else {
			textField.setEditable(false);
		}

		// Enter in any of the four fields commits the values at once.
		if ((e.getKeyChar() == '\n') && (textField == m_textHgap || textField == m_textVgap || textField == m_textRow
				|| textField == m_textCol)) {
			updateAllLayouts();
		}
	}

	/**
	 * Invoked when a key has been typed.
	 * @param e Fired event.
	 */
	@Override
	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Invoked when a key has been released.
	 * @param e Fired event.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Update layouts.
	 */
	public void updateAllLayouts() {
		// Empty fields count as 0. Non-digit text makes parseInt throw NumberFormatException.
		// Empty row and column fields together give one row, since GridLayout rejects zero rows
		// with zero columns.
		int rows = 0, cols = 0, hor = 0, ver = 0;
		int align = 0;
		// The branch follows the type of the current layout field, which itemStateChanged resets
		// on every radio selection.
		if (layout instanceof FlowLayout) {
			if (m_textHgap.getText() == null || m_textHgap.getText().equals(""))
				hor = 0;
			else
				hor = Integer.parseInt(m_textHgap.getText());
			if (m_textVgap.getText() == null || m_textVgap.getText().equals(""))
				ver = 0;
			else
				ver = Integer.parseInt(m_textVgap.getText());
			if (flowAlignmentCombo.getSelectedIndex() >= 0 )
				align = flowAlignmentCombo.getSelectedIndex();
			else
				align = 0;
			// A new layout object is built on each update; the previous one is not modified.
			this.layout = new FlowLayout(align, hor, ver);
			firePropertyChange("Layout", null, layout);
		} else if (layout instanceof GridLayout) {
			if (m_textRow.getText() == null || m_textRow.getText().equals(""))
				rows = 0;
			else
				rows = Integer.parseInt(m_textRow.getText());
			if (m_textCol.getText() == null || m_textCol.getText().equals(""))
				cols = 0;
			else
				cols = Integer.parseInt(m_textCol.getText());
			if (m_textHgap.getText() == null || m_textHgap.getText().equals(""))
				hor = 0;
			else
				hor = Integer.parseInt(m_textHgap.getText());
			if (m_textVgap.getText() == null || m_textVgap.getText().equals(""))
				ver = 0;
			else
				ver = Integer.parseInt(m_textVgap.getText());
			if (rows == 0 && cols == 0)
				rows = 1;
			this.layout = new GridLayout(rows, cols, hor, ver);
			firePropertyChange("Layout", null, layout);
		} else if (layout instanceof BorderLayout) {
			if (m_textHgap.getText() == null || m_textHgap.getText().equals(""))
				hor = 0;
			else
				hor = Integer.parseInt(m_textHgap.getText());
			if (m_textVgap.getText() == null || m_textVgap.getText().equals(""))
				ver = 0;
			else
				ver = Integer.parseInt(m_textVgap.getText());
			this.layout = new BorderLayout(hor, ver);
			firePropertyChange("Layout", null, layout);
		} else if (layout instanceof CardLayout) {
			if (m_textHgap.getText() == null || m_textHgap.getText().equals(""))
				hor = 0;
			else
				hor = Integer.parseInt(m_textHgap.getText());
			if (m_textVgap.getText() == null || m_textVgap.getText().equals(""))
				ver = 0;
			else
				ver = Integer.parseInt(m_textVgap.getText());
			this.layout = new CardLayout(hor, ver);
			firePropertyChange("Layout", null, layout);
		} else if (layout instanceof GridBagLayout) {
			this.layout = new GridBagLayout();
			firePropertyChange("Layout", null, layout);
		} else {
			this.layout = null;
			firePropertyChange("Layout", null, null);
		}
	}

	/**
	 * Invoked when an item has been selected or deselected.
	 * @param e Fired event.
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		// A combo change fires a DESELECTED and a SELECTED event, and each one rebuilds the
		// FlowLayout from the fields.
		if (e.getSource() == flowAlignmentCombo) { 
			int rows = 0, cols = 0, hor = 0, ver = 0;
			int align = 0;
			if (m_textHgap.getText() == null || m_textHgap.getText().equals(""))
				hor = 0;
			else
				hor = Integer.parseInt(m_textHgap.getText());
			if (m_textVgap.getText() == null || m_textVgap.getText().equals(""))
				ver = 0;
			else
				ver = Integer.parseInt(m_textVgap.getText());
			// A selected index of -1 (nothing selected) falls back to 0, the "Left" item.
			if (flowAlignmentCombo.getSelectedIndex() > 0 )
				align = flowAlignmentCombo.getSelectedIndex();
			else
				align = 0;
			this.layout = new FlowLayout(align, hor, ver);
			firePropertyChange("Layout", null, layout);
		} else if (e.getSource() != flowAlignmentCombo) {
		}

		JRadioButton source;
		// Events from the alignment combo fail this cast and return here, after the block above
		// has handled them.
		try {
			source = (JRadioButton)e.getSource();
		} catch (Exception ex) {
			return;
		}
		if (!source.isEnabled()) {
			return;
		}
		if (source == m_checkGrid && e.getStateChange() == ItemEvent.SELECTED) {
			m_textRow.setEnabled(true);
			m_textCol.setEnabled(true);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
			flowAlignmentCombo.setEnabled(false);
			// A new grid starts as one row by one column with zero gaps, matching the layout built
			// below.
			m_textRow.setText("1");
			m_textCol.setText("1");
			m_textHgap.setText("0");
			m_textVgap.setText("0");
			this.layout = new GridLayout(1,1,0,0);
			firePropertyChange("Layout", null, layout);
			repaint();
		} else if (source == m_checkFlow && e.getStateChange() == ItemEvent.SELECTED) {
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
			flowAlignmentCombo.setEnabled(true);
			m_textRow.setText("");
			m_textCol.setText("");
			m_textHgap.setText("0");
			m_textVgap.setText("0");
			// "Center" is index 1, FlowLayout.CENTER, the same alignment passed below. Selecting
			// it fires the combo listener first; the next line then replaces the layout that
			// listener built.
			flowAlignmentCombo.setSelectedItem("Center");
			this.layout = new FlowLayout(FlowLayout.CENTER, 0, 0);
			firePropertyChange("Layout", null, layout);
			repaint();
		} else if (source == m_checkBorder && e.getStateChange() == ItemEvent.SELECTED) {
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setText("");
			m_textCol.setText("");
			m_textHgap.setText("0");
			m_textVgap.setText("0");
			this.layout = new BorderLayout(0,0);
			firePropertyChange("Layout", null, layout);
			repaint();
		} else if (source == m_checkCard && e.getStateChange() == ItemEvent.SELECTED) {
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(true);
			m_textVgap.setEnabled(true);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setText("");
			m_textCol.setText("");
			m_textHgap.setText("0");
			m_textVgap.setText("0");
			this.layout = new CardLayout(0,0);
			firePropertyChange("Layout", null, layout);
			repaint();
		} else if (source == m_checkNull && e.getStateChange() == ItemEvent.SELECTED) {
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(false);
			m_textVgap.setEnabled(false);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setText("");
			m_textCol.setText("");
			m_textHgap.setText("");
			m_textVgap.setText("");
			this.layout = null;
			firePropertyChange("Layout", null, layout);
			repaint();
		} else if (source == m_checkGridBag && e.getStateChange() == ItemEvent.SELECTED) {
			m_textRow.setEnabled(false);
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(false);
			m_textVgap.setEnabled(false);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setText("");
			m_textCol.setText("");
			m_textHgap.setText("");
			m_textVgap.setText("");
			this.layout = new GridBagLayout();
			firePropertyChange("Layout", null, layout);
			repaint();
		} else {
			// no radio button was selected any more 
			// (because ButtonGroup fires two events: unselect + select)
			m_textRow.setEnabled(false);
			// Because deselection comes first, listeners receive a null layout just before the
			// newly selected one.
			m_textCol.setEnabled(false);
			m_textHgap.setEnabled(false);
			m_textVgap.setEnabled(false);
			flowAlignmentCombo.setEnabled(false);
			m_textRow.setText("");
			m_textCol.setText("");
			m_textHgap.setText("");
			m_textVgap.setText("");
			this.layout = null;
			firePropertyChange("Layout", null, layout);
			repaint();
		}
	}

	public Insets getInsets() {
		// A fixed 15-pixel margin on every side, whatever border is set.
		return new Insets(15, 15, 15, 15);
	}

	public Dimension getPreferredSize() {
		// A fixed preferred size of 200 by 250 pixels.
		return new Dimension(200, 250);
	}
}
