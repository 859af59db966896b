/*
 * Supplies an IntegerEditor with three parallel arrays for a sort order (none, ascending or
 * descending), pairing each display tag with an int constant and the name used in generated
 * initialization code.
 */
package com.cydevia.editors;

public class SortEditor extends IntegerEditor
{
	public static final int DESCENDING = 0;
    public static final int NONE       = -1;
    public static final int ASCENDING  = 1;
    
	/**
	 * The three arrays are matched by index: index 2 pairs "Descending" with DESCENDING (0) and
	 * "DESCENDING", so their orders must stay in step.
	 */
	private static final String[] tags =
				{ "None", "Ascending", "Descending" };
	private static final int[] values =
				{ NONE, ASCENDING, DESCENDING };
	private final static String[] initStrings =
				{ "NONE", "ASCENDING", "DESCENDING" };
	
	public SortEditor()
	{
		// For example "com.cydevia.editors.SortEditor."; getClass gives a subclass its own name.
		strJavaInitializationStringPrefix = getClass().getName() + "."; 
	}
	
	protected String[] getInitArray()
	{
		return initStrings;
	}
	
	protected String[] getDisplayArray()
	{
		return tags;
	}
    
	protected int[] getValueArray()
	{
		return values;
	}
}
