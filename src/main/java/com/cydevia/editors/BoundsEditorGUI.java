package com.cydevia.editors;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the Rectangle value of BoundsEditor through four fields; the read-only result line shows "
 * x , y , w , h ".
 */
class BoundsEditorGUI extends JPanel implements KeyListener, FocusListener
{

	BoundsEditor m_BoundsEditor = null;
	JLabel m_labelX, m_labelY, m_labelWidth, m_labelHeight;

	JTextField m_textX, m_textY, m_textWidth, m_textHeight;

	JTextField m_textResult;

	/*************************************************/

	public BoundsEditorGUI(BoundsEditor a_BoundsEditor) throws NullPointerException
	{
		// Fails at once on a null editor, since every later step reads its value.
		if (a_BoundsEditor == null)
		{
			throw new NullPointerException();
		}
		m_BoundsEditor = a_BoundsEditor;

		// Order matters: components must exist before they are placed, listened to and filled.
		instantiateComponents();
		putComponents();
		addListeners();
		initComponentStatus();
		initTextValues();
	}

	/*************************************************/

	public Dimension getPreferredSize()
	{
		return new Dimension(150, 150);
	}

	/*************************************************/

	void instantiateComponents()
	{
		//Label
		m_labelX = new JLabel("X");
		m_labelY = new JLabel("Y");
		m_labelWidth = new JLabel("Width");
		m_labelHeight = new JLabel("Height");

		//Text 
		m_textX = new JTextField();
		m_textY = new JTextField();
		m_textWidth = new JTextField();
		m_textHeight = new JTextField();

		//Result
		m_textResult = new JTextField();
	}

	/*************************************************/

	void putComponents() {
			// Put components on panel

			setLayout(null);

			// Absolute positions under a null layout, sized to fit the 150x150 preferred size.
			m_textX.setBounds(85, 40, 50, 20);
			add(m_textX);
			m_textY.setBounds(85, 70, 50, 20);
			add(m_textY);
			m_textWidth.setBounds(85, 100, 50, 20);
			add(m_textWidth);
			m_textHeight.setBounds(85, 130, 50, 20);
			add(m_textHeight);

			m_textResult.setBounds(15, 10, 120, 20);
			add(m_textResult);

			m_labelX.setBounds(15, 40, 50, 20);
			add(m_labelX);
			m_labelY.setBounds(15, 70, 50, 20);
			add(m_labelY);
			m_labelWidth.setBounds(15, 100, 50, 20);
			add(m_labelWidth);
			m_labelHeight.setBounds(15, 130, 50, 20);
			add(m_labelHeight);

		}

	/*************************************************/

	void initComponentStatus()
	{
		//Not editable texts
		m_textResult.setEditable(false);

		//First focused textfield
		m_textX.requestFocus();
	}

	/*************************************************/

	void addListeners()
	{
		/* Add listeners for the bounds text fields */
		m_textX.addKeyListener(this);
		m_textWidth.addKeyListener(this);
		m_textY.addKeyListener(this);
		m_textHeight.addKeyListener(this);

		m_textX.addFocusListener(this);
		m_textWidth.addFocusListener(this);
		m_textY.addFocusListener(this);
		m_textHeight.addFocusListener(this);
	}

	/*************************************************/

	void initTextValues()
	{
		// The editor value must be a non-null Rectangle.
		Rectangle l_r = (Rectangle) m_BoundsEditor.getValue();

		//Integer values
		m_textX.setText(String.valueOf(l_r.x));
		m_textY.setText(String.valueOf(l_r.y));
		m_textWidth.setText(String.valueOf(l_r.width));
		m_textHeight.setText(String.valueOf(l_r.height));
		m_textResult.setText(" " + m_textX.getText()+ " , "+ m_textY.getText()+ " , " 
						+ m_textWidth.getText()+ " , "
						+ m_textHeight.getText()+ " ");

	}

	
/************************************************/
									  // Implementation of KeyListener interface

								public void keyPressed(KeyEvent e) {
									// If Enter pressed then simulate like text lost focus
									int l_nKeyCode = e.getKeyCode();

									if (l_nKeyCode == KeyEvent.VK_ENTER) {
										// Enter commits the fields the same way losing focus does;
										// focusLost does not read the event it is given.
										focusLost(new FocusEvent(e.getComponent(), e.getID()));
									}
								}

								public void keyTyped(KeyEvent e) {
									//nothing to do
								}

								public void keyReleased(KeyEvent e) {
									// nothing to do
								}

	/************************************************/
									  // Implementation of FocusListener interface

								public void focusGained(FocusEvent e) {
									// nothing to do
								}
   
			 public void focusLost(FocusEvent e) {
			 
				Rectangle l_r = (Rectangle) m_BoundsEditor.getValue();
				int tx = 0;
				int tw = 0;
				int ty = 0;
				int th = 0;

				//try to parse x
				try {
					// Non-numeric text fails to parse; the field is reset to "0" and 0 is used. Empty
					// text keeps the old value, below.
					tx = Integer.parseInt(m_textX.getText());
				}
				catch (Exception err) {
					//Put default back to textfield, unless it is empty
					if (m_textX.getText().length() > 0)
						m_textX.setText("0");
				 tx = 0;
				}
				//try to parse w
				try {
					tw = Integer.parseInt(m_textWidth.getText());
				}
				catch (Exception err) {
					//Put default back to textfield, unless it is empty
					if (m_textWidth.getText().length() > 0)
						m_textWidth.setText("0");
					 tw = 0;
				}
				//try to parse y
				try {
					ty = Integer.parseInt(m_textY.getText());
				}
				catch (Exception err) {
					//Put default back to textfield, unless it is empty
					if (m_textY.getText().length() > 0)
						m_textY.setText("0");
				 ty = 0;
				}
				//try to parse h
				try {
					th = Integer.parseInt(m_textHeight.getText());
				}
				catch (Exception err) {
					//Put default back to textfield, unless it is empty
					if (m_textHeight.getText().length() > 0)
						m_textHeight.setText("0");
					 th = 0;
				}
				//if m_textX is empty then ignore
				if (m_textX.getText().length() == 0) {
               tx = l_r.x;
				}
				//if m_textWidth is empty then ignore
				if (m_textWidth.getText().length() == 0) {
               tw = l_r.width;
				}
				//if m_textY is empty then ignore
				if (m_textY.getText().length() == 0) {
               ty = l_r.y;
				}
				//if m_textHeight is empty then ignore
				if (m_textHeight.getText().length() == 0) {
               th = l_r.height;
				}
		   // Shows the fields after any resets, so it matches the new rectangle; fields 10, 20,
		   // 30, 40 give " 10 , 20 , 30 , 40 ".
		   m_textResult.setText(" " + m_textX.getText()+ " , "+ m_textY.getText()+ " , "
						+ m_textWidth.getText()+ " , "
						+ m_textHeight.getText()+ " ");

				// A new Rectangle is passed instead of changing the current value.
				m_BoundsEditor.setValue(new Rectangle(tx, ty, tw, th));
			} 
				 
							}
