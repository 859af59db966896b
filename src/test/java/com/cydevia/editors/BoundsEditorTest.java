/*
 * Checks that a width typed into the custom editor's field reaches the editor's value once the
 * field loses focus, leaving x, y and height as they were.
 */
package com.cydevia.editors;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;

import org.junit.Test;

public class BoundsEditorTest {

    @Test
    public void customEditorHandsTheWidthToTheValue() {
        BoundsEditor editor = new BoundsEditor();
        editor.setValue(new Rectangle(1, 2, 3, 4));
        BoundsEditorGUI gui = (BoundsEditorGUI) editor.getCustomEditor();

        gui.m_textWidth.setText("30");
        gui.focusLost(null);

        assertEquals(new Rectangle(1, 2, 30, 4), editor.getValue());
        assertEquals("new java.awt.Rectangle(1, 2, 30, 4)", editor.getJavaInitializationString());
    }
}
