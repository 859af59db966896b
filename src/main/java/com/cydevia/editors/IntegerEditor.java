/*
 * Maps an Integer property value to and from text using three parallel arrays: the ints, their
 * display names and their Java initializer strings. Each method reads the arrays through the
 * protected getters and falls back to the fields when a getter returns null, so subclasses can
 * supply the arrays. A value is matched by its index in the int array, and that index picks the
 * display or initializer string. Text matching in setAsText ignores case.
 */
package com.cydevia.editors;

import java.beans.PropertyEditorSupport;

public class IntegerEditor extends PropertyEditorSupport
{
    protected String strInit[], strDisplay[];
    protected int nValues[];
    protected String strJavaInitializationStringPrefix = "";

    public IntegerEditor(String strInit[], String strDisplay[], int nValues[])
        throws IntegerEditorInvalidArraysException
    {
        // All three arrays must line up in length, or all three be null, otherwise the exception
        // is thrown.
        if (!(nValues == null && (strInit != null || strDisplay != null)) &&
            !(nValues != null && (strInit == null || strDisplay == null)) &&
            (nValues == null ||
            !(nValues.length != strInit.length) &&
            !(nValues.length != strDisplay.length))) {
            // The arrays are stored as passed, without copying, so later changes by the caller
            // show through.
            this.strInit = strInit;
            this.strDisplay = strDisplay;
            this.nValues = nValues;
        } else
            throw new IntegerEditorInvalidArraysException();
    }

    public IntegerEditor()
    {
        strInit = null;
        strDisplay = null;
        nValues = null;
    }

    public String getJavaInitializationString()
    {
        int[] nVals = getValueArray();
        if (nVals == null)
            nVals = nValues;
        String[] strVals = getInitArray();
        if (strVals == null)
            strVals = strInit;
        String strRet;
        Integer n = getIntValue();
        
        // If nValues is {0,1}, strInit is {"A.X","A.Y"} and the value is 1, the result is the
        // prefix plus "A.Y". An unmatched value gives just the prefix, and a null value gives the
        // first initializer.
        if (n != null) {
            strRet = "";
            for (int i = 0, v = n.intValue(); i < nVals.length; ++i) {
                if (v == nVals[i]) {
                    strRet = strVals[i];
                    break;
                }
            }
        } else
            strRet = strVals[0];
        
        return (strJavaInitializationStringPrefix + strRet);
    }
    
    public String[] getTags()
    {
        String[] strVals = getDisplayArray();
        if (strVals == null)
            strVals = strDisplay;
        // Returns a copy, so callers cannot alter the editor's display names.
        return strVals.clone();
    }

    public void setAsText(String strValue)
    {
        String[] strVals = getDisplayArray();
        if (strVals == null)
            strVals = strDisplay;
        int[] nVals = getValueArray();
        if (nVals == null)
            nVals = nValues;
        strValue = strValue.toLowerCase();
        for (int i = 0; i < strVals.length; ++i) {
            if (strVals[i].toLowerCase().equals(strValue)) {
                setIntValue(new Integer(nVals[i]));
                return;
            }
        }
        
        // Text matching no display name clears the value to null.
        setIntValue(null);
    }

    public String getAsText()
    {
        String[] strVals = getDisplayArray();
        if (strVals == null)
            strVals = strDisplay;
        int[] nVals = getValueArray();
        if (nVals == null)
            nVals = nValues;
        Integer n = getIntValue();
        
        if (n != null) {
            for (int i = 0, v = n.intValue(); i < nVals.length; ++i) {
                if (v == nVals[i])
                    return (strVals[i]);
            }
        }
        // A null or unmatched value shows as the first display name.
        return (strVals[0]);
    }

    protected void setIntValue(Integer newValue)
    {
        // Goes through PropertyEditorSupport.setValue, which notifies registered property change
        // listeners.
        super.setValue(newValue);
    }

    protected Integer getIntValue()
    {
        Object obj;
        Integer n;
        // A value that is not an Integer is treated as null.
        if ((obj = getValue()) instanceof Integer)
            n = (Integer)obj;
        else
            n = null;
        return (n);
    }

    /**
     * Overridable hooks supplying the arrays; these defaults return the constructor's fields.
     */
    protected String[] getDisplayArray()
    {
        return strDisplay;
    }

    protected int[] getValueArray()
    {
        return nValues;
    }

    protected String[] getInitArray()
    {
        return strInit;
    }
}
