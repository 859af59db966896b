/*
 * Signals that IntegerEditor rejected its three arrays; the message text is always fixed.
 */
package com.cydevia.editors;

public class IntegerEditorInvalidArraysException extends Exception {
    public String getMessage()
    {
	return ("The length of 3 arrays are different.");
    }
    
    public String toString()
    {
	return ("IntegerEditorInvalidArraysException: " + getMessage());
    }
}
