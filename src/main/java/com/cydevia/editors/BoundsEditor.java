/*
 * Gives Rectangle properties a painted prompt in the property sheet and a custom editing
 * component, and writes the value back as a constructor call. getCustomEditor builds a new
 * BoundsEditorGUI tied to this editor each time it is called.
 */
package com.cydevia.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditorSupport;

/**
 * Edits a Rectangle property through BoundsEditorGUI. It has no text form, so the property sheet
 * paints a prompt and opens the custom editor.
 */
public class BoundsEditor extends PropertyEditorSupport {
    /**
     * Holds the most recently built GUI; each getCustomEditor call replaces it.
     */
    BoundsEditorGUI gui = null;

    public BoundsEditor() {
    }

    @Override
    public boolean supportsCustomEditor() {
        return true;
    }

    @Override
    public boolean isPaintable() {
        return true;
    }

    @Override
    public void paintValue(Graphics g, Rectangle r) {
        g.setColor(Color.lightGray);
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(Color.black);
        String text = " Click To Change ";
        g.setFont(new Font("Helvetica", Font.BOLD, 12));
        FontMetrics fm = g.getFontMetrics();
        // Centers the text: a 200-pixel-wide box with a 120-pixel text gives x = 40; y places the
        // baseline so ascent and descent sit evenly around the middle.
        int x = (r.width - fm.stringWidth(text)) / 2;
        int y = (r.height + fm.getMaxAscent() - fm.getMaxDescent()) / 2;
        g.drawString(text, r.x + x, r.y + y);
    }

    @Override
    public Component getCustomEditor() {
        gui = new BoundsEditorGUI(this);
        return gui;
    }

    @Override
    public String getJavaInitializationString() {
        // Needs a Rectangle value set first; Rectangle(1, 2, 30, 4) becomes new
        // java.awt.Rectangle(1, 2, 30, 4).
        Rectangle value = (Rectangle) getValue();
        return "new java.awt.Rectangle(" + value.x + ", " + value.y + ", " + value.width + ", " + value.height + ")";
    }

    @Override
    public String getAsText() {
        // Returning null tells property sheets that the value has no text form, so they use
        // paintValue and the custom editor instead.
        return null;
    }
}
