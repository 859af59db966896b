/*
 * Integer property editor for the four SwingConstants placements TOP, BOTTOM, LEFT and RIGHT. It
 * passes parallel name, label and value arrays to IntegerEditor and prefixes initialization
 * strings with the SwingConstants class name.
 */
package com.cydevia.editors;

import javax.swing.SwingConstants;

public class PlacementEditor extends IntegerEditor {
    private static final String[] display = { "Top", "Bottom", "Left", "Right"};
    private static final String[] init = { "TOP", "BOTTOM", "LEFT", "RIGHT"};
    private static final int[] values = { SwingConstants.TOP, SwingConstants.BOTTOM, SwingConstants.LEFT,
        SwingConstants.RIGHT};

    public PlacementEditor() 
            throws IntegerEditorInvalidArraysException {
        super(init, display, values);
        strJavaInitializationStringPrefix = SwingConstants.class.getName() + ".";
    }
}
