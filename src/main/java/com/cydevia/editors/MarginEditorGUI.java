/*
 * Swing panel used as a MarginEditor's custom editor, with four integer fields for top, left,
 * bottom and right plus a read-only summary field. The constructor builds, places and wires the
 * components in that order, then copies the editor's current Insets into the fields. The editor
 * must therefore already hold a non-null Insets. Pressing Enter in a field, or leaving it,
 * re-parses all four fields, refreshes the summary and pushes a new Insets into the editor with
 * setValue.
 */
package com.cydevia.editors;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Graphic User Interface Wizard for the Margin Editor.
 */
class MarginEditorGUI extends JPanel implements KeyListener, FocusListener {

    MarginEditor m_MarginEditor = null;
    JLabel m_labelTop, m_labelBottom, m_labelLeft, m_labelRight;
    JTextField m_textTop, m_textBottom, m_textLeft, m_textRight, m_textResult;

    /**
     * A null editor is rejected before any component is built.
     */
    public MarginEditorGUI(MarginEditor marginEditor) throws NullPointerException {
        super();
        if (marginEditor != null) {
            m_MarginEditor = marginEditor;
        } else {
            throw new NullPointerException();
        }
        // Components must exist before they are placed, wired and filled. The text values are set
        // last, from the editor's current value.
        instantiateComponents();
        putComponents();
        addListeners();
        initComponentStatus();
        initTextValues();
    }

    public Dimension getPreferredSize() {
        // Matches the absolute layout below, whose lowest row ends at y = 130 + 20 = 150 and whose
        // fields end at x = 85 + 50 = 135.
        return new Dimension(150, 150);
    }

    void instantiateComponents() {
        m_labelTop = new JLabel("Top");
        m_labelBottom = new JLabel("Bottom");
        m_labelLeft = new JLabel("Left");
        m_labelRight = new JLabel("Right");
        m_textTop = new JTextField();
        m_textBottom = new JTextField();
        m_textLeft = new JTextField();
        m_textRight = new JTextField();
        m_textResult = new JTextField();
    }

    void putComponents() {
        // Uses absolute positioning, with labels at x = 15, fields at x = 85, and rows 30 pixels
        // apart from y = 40 beneath the summary at y = 10.
        setLayout(null);

        m_textTop.setBounds(85, 40, 50, 20);
        add(m_textTop);
        m_textLeft.setBounds(85, 70, 50, 20);
        add(m_textLeft);
        m_textBottom.setBounds(85, 100, 50, 20);
        add(m_textBottom);
        m_textRight.setBounds(85, 130, 50, 20);
        add(m_textRight);
        m_textResult.setBounds(15, 10, 120, 20);
        add(m_textResult);
        m_labelTop.setBounds(15, 40, 50, 20);
        add(m_labelTop);
        m_labelLeft.setBounds(15, 70, 50, 20);
        add(m_labelLeft);
        m_labelBottom.setBounds(15, 100, 50, 20);
        add(m_labelBottom);
        m_labelRight.setBounds(15, 130, 50, 20);
        add(m_labelRight);
    }

    void initComponentStatus() {
        m_textResult.setEditable(false);
        m_textTop.requestFocus();
    }

    void addListeners() {
        m_textTop.addKeyListener(this);
        m_textLeft.addKeyListener(this);
        m_textBottom.addKeyListener(this);
        m_textRight.addKeyListener(this);
        m_textTop.addFocusListener(this);
        m_textLeft.addFocusListener(this);
        m_textBottom.addFocusListener(this);
        m_textRight.addFocusListener(this);
    }

    void initTextValues() {
        // Throws NullPointerException if the editor holds no value yet.
        Insets currValue = (Insets) m_MarginEditor.getValue();

        m_textTop.setText(String.valueOf(currValue.top));
        m_textBottom.setText(String.valueOf(currValue.bottom));
        m_textLeft.setText(String.valueOf(currValue.left));
        m_textRight.setText(String.valueOf(currValue.right));

        // The summary lists top, left, bottom and right in that order, for example " 1 , 2 , 3 , 4
        // ".
        m_textResult.setText(" " + m_textTop.getText() + " , " + m_textLeft.getText() + " , "
                + m_textBottom.getText() + " , " + m_textRight.getText() + " ");
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter commits through the same path as losing focus, using a synthetic FocusEvent;
            // focusLost never reads its argument.
            focusLost(new FocusEvent(evt.getComponent(), evt.getID()));
        }

    }

    @Override
    public void keyTyped(KeyEvent evt) {
    }

    @Override
    public void keyReleased(KeyEvent evt) {
    }

    @Override
    public void focusGained(FocusEvent evt) {
    }

    @Override
    public void focusLost(FocusEvent evt) {
        // Each side starts at zero, so a field that fails to parse contributes 0 and its text is
        // reset to "0"; for example, fields "5", "x", "7" and "9" give Insets(5, 0, 7, 9).
        int top = 0, left = 0, bottom = 0, right = 0;
        Insets currValue = (Insets) m_MarginEditor.getValue();

        // parse values in text fields
        try {
            top = Integer.parseInt(m_textTop.getText());
        } catch (Exception exc) {
            m_textTop.setText("0");
        }
        try {
            left = Integer.parseInt(m_textLeft.getText());
        } catch (Exception exc) {
            m_textLeft.setText("0");
        }
        try {
            bottom = Integer.parseInt(m_textBottom.getText());
        } catch (Exception exc) {
            m_textBottom.setText("0");
        }
        try {
            right = Integer.parseInt(m_textRight.getText());
        } catch (Exception exc) {
            m_textRight.setText("0");
        }

        // in case only some values are inserted by the user  
        if (m_textTop.getText().length() == 0) {
            top = currValue.top;
        }
        if (m_textLeft.getText().length() == 0) {
            left = currValue.left;
        }
        if (m_textBottom.getText().length() == 0) {
            bottom = currValue.bottom;
        }
        if (m_textRight.getText().length() == 0) {
            right = currValue.right;
        }

        // refresh result text field
        m_textResult.setText(" " + m_textTop.getText() + " , " + m_textLeft.getText() + " , "
                + m_textBottom.getText() + " , " + m_textRight.getText() + " ");

        // update property value
        m_MarginEditor.setValue(new Insets(top, left, bottom, right));
    }
}
