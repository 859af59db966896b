package com.cydevia.data.dataprovider;

import java.util.EventObject;
import java.util.Hashtable;

/**
 * <code>DataEvent</code> is used to notify that the data has been changed.
 * This event object contains old value and new value.
 */
public class DataEvent extends EventObject {

    /**
     * Change type codes, 0 to 4, one distinct value for each kind of change named.
     */
    public static final int INSERTDATA = 0;
    public static final int DELETEDATA = 1;
    public static final int UPDATEDATA = 2;
    public static final int CHANGEDATA = 3;
    public static final int SAVEDATA = 4;

    /**
     * oldValue field represents the old value.
     */
    private Hashtable oldValue;
    /**
     * newValue field represents the new value.
     */
    private Hashtable newValue;

    /**
     * Constructs a <code>DataEvent</code> object with
     * the specified source <code>Object</code> type,
     * the old value <code>Hashtable</code> type,
     * the new value <code>Hashtable</code> type.
     * @param source the <code>Object</code> that originate the event
     * @param oldValue the <code>Hashtable</code> representing old value.
     * @param newValue the <code>Hashtable</code> representing new value.
     */
    public DataEvent(Object source, Hashtable oldValue, Hashtable newValue) {
        // EventObject rejects a null source with IllegalArgumentException, so every event needs an
        // originating object.
        super(source);
        // The maps are stored as given, not copied, so the getters hand every listener the same
        // instances.
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    /**
     * Returns old value <code>Hashtable</code> type.
     *
     * @return <code>Hashtable</code> representing old value.
     * @see DataEvent
     */
    public Hashtable getOldValue() {
        return oldValue;
    }

    /**
     * Returns new value <code>Hashtable</code> type.
     *
     * @return <code>Hashtable</code> representing new value.
     * @see DataEvent
     */
    public Hashtable getNewValue() {
        return newValue;
    }

    /**
     * Returns the string representation for this object.
     *
     * @return <code>String</code> representation for this event
     * @see EventObject#toString
     */
    public String toString() {
        // A null map prints as "null" in the bracketed parts.
        String s = super.toString();
        s += "[OldValue = " + oldValue + "]";
        return s + "[NewValue = " + newValue + "]";
    }

}
