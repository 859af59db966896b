package com.cydevia.data.dataprovider;

import java.util.EventListener;

/**
 * The listener interface for receiving interesting state change. The class
 * that is interested in processing a state change events implements this
 * interface (and all the methods it contains).
 * <pre>
 *    DataListener listenerObject = new DataListener() {
 *        public void dataInserted(DataEvent e) {
 *            Hashtable oldValues = (Hashtable)e.getOldValue();
 *            Hashtable newValues = (Hashtable)e.getNewValue();
 *        }
 *        public void dataUpdated(DataEvent e) {
 *            Hashtable oldValues = (Hashtable)e.getOldValue();
 *            Hashtable newValues = (Hashtable)e.getNewValue();
 *        }
 *        public void dataDeleted(DataEvent e) {
 *            Hashtable oldValues = (Hashtable)e.getOldValue();
 *            Hashtable newValues = (Hashtable)e.getNewValue();
 *        }
 *        public void dataChanged(DataEvent e) {
 *            Hashtable oldValues = (Hashtable)e.getOldValue();
 *            Hashtable newValues = (Hashtable)e.getNewValue();
 *        }
 *        public void dataSaved(DataEvent e) {
 *            Hashtable oldValues = (Hashtable)e.getOldValue();
 *            Hashtable newValues = (Hashtable)e.getNewValue();
 *        }
 *    };
 * </pre>
 * dataInserted called when data inserted. dataUpdated called when data updated with single modification. dataDeleted called when data deleted.
 * dataChanged called when data updated with multiple modifications and on rollback. dataSaved called when modifications saved.
 * DataEvent contains old and new value as Hashtable objects.
 * <p>
 * The class used to create object which is interested in receiving notifications
 * must implement this interface, and the object created with that class is
 * registered with a component using the component's
 * <code>addDataListener</code>. When the data changes, the relevant method in the
 * listener object is invoked, and the <code>DataEvent</code> is passed to it.
 * </p>
 *
 * @see DataEvent
 */
public interface DataListener extends EventListener {

    /**
     * Invoked when data inserted.
     *
     * @param e the data event
     */
    public void dataInserted(DataEvent e);
    /**
     * Invoked when data updated with single modification.
     *
     * @param e the data event
     */
    public void dataUpdated(DataEvent e);
    /**
     * Invoked when data deleted.
     *
     * @param e the data event
     */
    public void dataDeleted(DataEvent e);
    /**
     * Invoked when data updated with multiple modifications and rollback occurs
     *
     * @param e the data event
     */
    public void dataChanged(DataEvent e);
    /**
     * Invoked when modifications saved.
     *
     * @param e the data event
     */
    public void dataSaved(DataEvent e);
}
