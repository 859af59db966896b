/*
 * Property editor for an Insets value that has no text form. It paints a fixed prompt in the
 * property cell, opens a MarginEditorGUI panel as its custom editor, and writes the value as a
 * Java constructor expression.
 */
package com.cydevia.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

public class MarginEditor extends PropertyEditorSupport {
    MarginEditorGUI gui = null;

    public MarginEditor() {
    }

//////////////////////////////  Methods to support Painting   //////////////////////////////////////

    @Override
    public boolean supportsCustomEditor() {
        return true;
    }

    // paintable
    @Override
    public boolean isPaintable() {
        return true;
    }

    @Override
    public void paintValue(Graphics g, Rectangle r) {
        // Centres the prompt in r, with x centred on the string width and y set so the baseline
        // splits ascent and descent around the middle; height 20, ascent 12 and descent 3 give y =
        // (20 + 12 - 3) / 2 = 14.
        g.setColor(Color.lightGray);
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(Color.black);
        String text = " Click To Change ";
        g.setFont(new Font("Helvetica", Font.BOLD, 12));
        FontMetrics fm = g.getFontMetrics();
        int x = (r.width - fm.stringWidth(text)) / 2;
        int y = (r.height + fm.getMaxAscent() - fm.getMaxDescent()) / 2;
        g.drawString(text, r.x + x, r.y + y);
    }

///////////////////////////////////  Methods for Editors ////////////////////////////////////////

    @Override
    public Component getCustomEditor() {
        // Each call builds a new panel bound to this editor and replaces the one held in gui.
        gui = new MarginEditorGUI(this);
        return gui;
    }

    @Override
    public String getJavaInitializationString() {
        Insets value = (Insets) getValue();
        // A null value throws NullPointerException at value.top. The order top, left, bottom,
        // right matches the Insets constructor.
        return "new Insets( " + value.top + " , " + value.left + " , " + value.bottom + " , " + value.right + " )";
    }

    @Override
    public String getAsText() {
        // Null signals that the value cannot be expressed as editable text, so callers use the
        // painted value and the custom editor instead.
        return null;
    }
}
