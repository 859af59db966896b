package com.cydevia.data.dataviewer.jfc.tree;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This works as a store of each column attributes for hierarchical 
 * column placements in this component. a viewerAttribs class contain 
 * information about a column in terms of what to display for a level.
 * dataValue holds the name of column that will provide data for this 
 * level of tree. dispalayValue contain the value that is actually 
 * inserted as display for this level.
 */
public class ViewerAttribs implements Externalizable {

    /**
     * Both values are column names: the display column and the data column of one tree level.
     */
    private String displayValue;
    private String dataValue;

    /**
     * Public no-arg constructor, which Externalizable needs to recreate instances.
     */
    public ViewerAttribs() {
        displayValue = null;
        dataValue = null;
    }

    /**
     * Create new instance.
     *
     */
    public ViewerAttribs(String displayValue, String dataValue) {
        this.displayValue = displayValue;
        this.dataValue = dataValue;
    }

    /**
     * Set the display value for this level of tree.
     */
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    /**
     * Set the database column name that this level represents.
     * In case provided, this value will be used for various data
     * operations.
     */
    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    /**
     * Return displayValue name for this class.
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * Return dataValue name for this class.
     */
    public String getDataValue() {
        return dataValue;
    }

    /**
     * Return a represantation of this gruop instnace.
     */
    public String toString() {
        // For example, display column Name with data column Id gives "[Name,Id]".
        return "[" + displayValue + "," + dataValue + "]";
    }

    /**
     * Writes nothing; the values are written by the owning viewer. 
     */
    public void writeExternal(ObjectOutput out) throws IOException {
    }

    /**
     * Reads nothing; the values are read by the owning viewer.
     */
    public void readExternal(ObjectInput in) throws IOException, 
        ClassNotFoundException {
    }

}
