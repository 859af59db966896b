/*
 * Holds two equal-length arrays of column names, in which entry i of the master array joins entry
 * i of the detail array. Every constructor funnels into the array form, which checks the input,
 * trims the master names and copies the names into fresh arrays. Getters hand out copies,
 * getJoinColumns pairs the arrays row by row, and equality compares names ignoring case. The two
 * arrays are written and read back together as one Vector.
 */
package com.cydevia.data.dataviewer;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Vector;

/**
 * Defines the relation between two tables.
 * <p>
 * <ul>
 * <li><code>getMasterColumn()</code> returns master table column.</li>
 * <li><code>getDetailColumn()</code> returns detail table column.</li>
 * </ul>
 * </p>
 * <table border=0 cellspacing=3 cellpadding=0 summary="" class="elementLinks">
 * <tr bgcolor="#eeeeff" class="TableSubHeadingColor">
 * <th align="left">Class</th><th align="left">Description</th>
 * </tr>
 * <tr valign="top" class="TableRowColor">
 * <td><code><a href="Join.html#equals(java.lang.Object)">equals(Object)</a></td>
 * <td>Indicates whether two <code>Join</code> objects are "equal" to one another
 * if both master columns and detail columns are equal. Returns true if the specified object is a
 * <code>Join</code> object and has the specified master and detail columns.
 * </td>
 * </tr>
 * <tr valign="top" class="TableRowColor">
 * <td><code><a href="Join.html#clone()">clone()</a></td>
 * <td>Creates and returns a copy of this <code>Join</code> object.</td>
 * </tr>
 * <tr valign="top" class="TableRowColor">
 * <td><code><a href="Join.html#toString()">toString()</a></td>
 * <td>Returns a string representation for this <code>Join</code> object.</td>
 * </tr>
 * </table>
 */
public class Join implements Externalizable {

    /**
     * The array constructor keeps both arrays the same length, and getJoinColumns relies on that
     * pairing.
     */
    private String[] masterColumns = new String[0];
    private String[] detailColumns = new String[0];

    /**
     * Constructs a <code>Join</code> object.
     */
    public Join() {
        // Public no-argument constructor that Externalizable needs; two empty arrays pass every
        // check and give a join with no columns.
        this(new String[0], new String[0]);
    }

    /**
     * Constructs a <code>Join</code> object.
     */
    public Join(String masterColumn, String detailColumn) {
        // A null name becomes a one-element array holding null, so it fails the blank check below
        // rather than the null-array check.
        this(new String[]{masterColumn}, new String[]{detailColumn});
    }

    /**
     * Constructs a <code>Join</code> object.
     */
    public Join(String[] masterColumns, String[] detailColumns) {
        // For example, {A, B} against {X} is rejected with Invalid Join.
        if ((masterColumns == null || detailColumns == null || masterColumns.length != detailColumns.length)) {
            throw new IllegalArgumentException("Invalid Join");
        }
        Vector pri = new Vector();
        for (int i = 0; i < masterColumns.length; i++) {
            if (masterColumns[i] == null || masterColumns[i].trim().length() == 0) {
                throw new IllegalArgumentException("Invalid Master Column");
            }
            // The trimmed name is written back into the caller's array; duplicates are found after
            // trimming with case-sensitive equals, so " A" and "A" clash but "A" and "a" do not.
            masterColumns[i] = masterColumns[i].trim();
            if (pri.indexOf(masterColumns[i]) != -1) {
                throw new IllegalArgumentException("Duplicate Master Column");
            }
            pri.addElement(masterColumns[i]);
        }
        Vector foreign = new Vector();
        for (int i = 0; i < detailColumns.length; i++) {
            if (detailColumns[i] == null || detailColumns[i].trim().length() == 0) {
                throw new IllegalArgumentException("Invalid Detail Column");
            }
            // Detail names are not trimmed, so " X" and "X" are both accepted and stored with
            // their spaces.
            if (foreign.indexOf(detailColumns[i]) != -1) {
                throw new IllegalArgumentException("Duplicate Detail Column");
            }
            foreign.addElement(detailColumns[i]);
        }
        // Copying into new arrays means this object does not hold the caller's arrays.
        this.masterColumns = new String[pri.size()];
        for (int i = 0; i < this.masterColumns.length; i++) {
            this.masterColumns[i] = (String) pri.elementAt(i);
        }
        this.detailColumns = new String[foreign.size()];
        for (int i = 0; i < this.detailColumns.length; i++) {
            this.detailColumns[i] = (String) foreign.elementAt(i);
        }
    }

    /**
     * Returns the first pair's column, or null for a join with no columns.
     */
    public String getMasterColumn() {
        if (masterColumns.length == 0) {
            return null;
        }
        return masterColumns[0];
    }

    public String getDetailColumn() {
        if (detailColumns.length == 0) {
            return null;
        }
        return detailColumns[0];
    }

    public String[] getMasterColumns() {
        // Returns a copy so that callers cannot change the stored names.
        return masterColumns.clone();
    }

    public String[] getDetailColumns() {
        return detailColumns.clone();
    }

    public String[][] getJoinColumns() {
        // Row i holds {master[i], detail[i]}; with masters {A, B} and details {X, Y}, the result
        // is {{A, X}, {B, Y}}.
        String[][] columns = new String[masterColumns.length][2];
        for (int i = 0; i < columns.length; i++) {
            columns[i][0] = masterColumns[i];
            columns[i][1] = detailColumns[i];
        }
        return columns;
    }

    public Object clone() {
        String[] cloneMaster = null;
        if (masterColumns != null) {
            cloneMaster = masterColumns.clone();
        }
        String[] cloneDetail = null;
        if (detailColumns != null) {
            cloneDetail = detailColumns.clone();
        }
        // Goes back through the validating constructor, so the copy is checked and trimmed again.
        Join join = new Join(cloneMaster, cloneDetail);
        return join;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Join)) {
            return false;
        }
        String[] otherMaster = ((Join) obj).getMasterColumns();
        String[] otherDetail = ((Join) obj).getDetailColumns();
        return columnsEqual(masterColumns, otherMaster) && columnsEqual(detailColumns, otherDetail);
    }

    // Compares two column lists element by element, ignoring case.
    private static boolean columnsEqual(String[] pri, String[] foreign) {
        // Arrays use identity for equals, so this shortcut only catches the same array or two
        // nulls; otherwise the loop below decides, so {Id} equals {ID}.
        boolean result = (pri == null ? foreign == null : (foreign != null && pri.equals(foreign)));
        if (result) {
            return true;
        }
        if (pri == null || foreign == null) {
            return false;
        }
        if (pri.length != foreign.length) {
            return false;
        }
        for (int i = 0; i < pri.length; i++) {
            result = (pri[i] == null ? foreign[i] == null : (foreign[i] != null && pri[i].equalsIgnoreCase(foreign[i])));
            if (!result) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Names are joined with ", ", giving for example [ MasterColumns = [ A, B ], DetailColumns
        // = [ X, Y ] ] after the class name.
        String master = "";
        if (masterColumns != null) {
            for (int i = 0; i < masterColumns.length; i++) {
                if (i != 0) {
                    master += ", ";
                }
                master += masterColumns[i];
            }
        }
        String detail = "";
        if (detailColumns != null) {
            for (int i = 0; i < detailColumns.length; i++) {
                if (i != 0) {
                    detail += ", ";
                }
                detail += detailColumns[i];
            }
        }
        String str = getClass().getName();
        str += "[ MasterColumns = [ " + master + " ], " + "DetailColumns = [ " + detail + " ] ]";
        return str;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // readExternal expects exactly this layout: a Vector whose element 0 is the master array
        // and whose element 1 is the detail array.
        Vector vector = new Vector();
        vector.addElement(masterColumns);
        vector.addElement(detailColumns);
        out.writeObject(vector);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        Vector vector = (Vector) in.readObject();
        // The arrays are assigned straight from the stream, without the constructor's checks.
        masterColumns = (String[]) vector.elementAt(0);
        detailColumns = (String[]) vector.elementAt(1);
    }
}
