/*
 * JList of strings backed by its own Vector, with operations to add, edit, remove, swap and shift
 * items by index or by the current selection. After each change the list data is set again from
 * the Vector so the view shows it. A counter of nested modifications defers revalidation: grouped
 * operations raise it on entry and lower it in finally. The component is invalidated and
 * revalidated only when the counter is back at zero.
 */
package com.cydevia.editors;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

class ModifiableList extends JList {

    /**
     * Depth of open modifying blocks, which refresh clamps to zero before revalidating.
     */
    private int m_nModifying = 0;
    private Vector values;

    public ModifiableList() {
        this(10);
    }

    public ModifiableList(int initCapacity) {
        values = new Vector(initCapacity);
        // The same Vector instance is passed on every update, and setListData is called again
        // after each change.
        setListData(values);
        init();
    }

    void init() {
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public final void setMultipleMode(boolean MultiMode) {
        if (MultiMode) {
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
    }

    public void removeSelectedItems() {
        try {
            enterModifying();
            // An empty selection makes removeItems throw ArrayIndexOutOfBoundsException at
            // indexes[0], and finally still lowers the counter.
            int[] selected = getSelectedIndices();
            removeItems(selected);
        } finally {
            exitModifying();
        }
    }

    public void moveSelectedItems(int amount) {
        try {
            enterModifying();
            int[] selected = getSelectedIndices();
            moveItems(amount, selected);
            for (int i = 0; i < selected.length; i++) {
                // Selects each moved item at its new position, so with amount -1 the item selected
                // at 3 becomes selected at 2.
                addSelectionInterval(selected[i] + amount, selected[i] + amount);
            }
        } finally {
            exitModifying();
        }
    }

    public void addItem(String item)
            throws NullPointerException {
        values.addElement(item);
        setListData(values);
    }

    public void editItem(String item, int index)
            throws NullPointerException, ArrayIndexOutOfBoundsException {
        values.setElementAt(item, index);
        setListData(values);
    }

    public void removeAllItems() throws NullPointerException {
        values.removeAllElements();
        setListData(values);
    }

    public void removeItems(int[] indexes)
            throws NullPointerException, ArrayIndexOutOfBoundsException {
        int size = indexes.length; // Should be sorted and contain valid entries.
        int curSize = values.size();

        // Only the first and last entries are range-checked, which covers all entries when the
        // array is ascending. An empty array throws at indexes[0].
        if (indexes[0] < 0 || indexes[size - 1] >= curSize) {
            throw new ArrayIndexOutOfBoundsException();
        }

        try {
            enterModifying();
            // For example, indexes {1, 3} remove element 1, then element 3 - 1 = 2, which held the
            // original element 3.
            for (int i = 0; i < size; i++) {
                // After each "removeElementAt", all higher indexes are shifted down.
                values.removeElementAt(indexes[i] - i);
            }
            // Update the list
            setListData(values);
        } finally {
            exitModifying();
        }
    }

    public void moveItems(int amount, int[] indexes)
            throws NullPointerException, IllegalArgumentException, ArrayIndexOutOfBoundsException {
        int size = indexes.length; // Should be sorted and contain valid entries.
        int curSize = values.size();

        if (indexes[0] < 0 || indexes[size - 1] >= curSize) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // A zero shift, or one that would push the first or last item out of range, is rejected
        // before anything changes.
        if (amount == 0 || indexes[0] + amount < 0 || indexes[size - 1] + amount >= curSize) {
            throw new IllegalArgumentException();
        }

        try {
            enterModifying();
            // Upward moves walk ascending and downward moves walk descending, so an item swaps
            // into a slot before that slot's own item is moved. For example, amount -1 on {2, 3}
            // swaps 2 with 1 and then 3 with 2, leaving the two items at 1 and 2 and the former
            // item 1 at 3.
            if (amount < 0) {
                for (int i = 0; i < size; i++) {
                    exchangeItems(indexes[i], indexes[i] + amount);
                }
            } else
            {
                for (int i = size - 1; i >= 0; i--) {
                    exchangeItems(indexes[i], indexes[i] + amount);
                }
            }
        } finally {
            exitModifying();
        }
    }

    public void exchangeItems(int index1, int index2) {
        // The String casts hold because items only enter through addItem and editItem. Every swap
        // resets the list data, so a move of n items refreshes n times.
        String temp1 = (String) values.elementAt(index1);
        String temp2 = (String) values.elementAt(index2);
        values.setElementAt(temp1, index2);
        values.setElementAt(temp2, index1);
        setListData(values); // Update the list
    }

    private void enterModifying() {
        synchronized (this) {
            m_nModifying++;
        }
    }

    /**
     * Lowers the depth and then calls refresh, which revalidates only once the outermost block has
     * ended.
     */
    private synchronized void exitModifying() {
        synchronized (this) {
            m_nModifying--;
        }
        refresh();
    }

    /**
     * Can also be called directly. A negative depth is clamped to zero, and nothing is revalidated
     * while any block is still open.
     */
    public void refresh() {
        synchronized (this) {
            if (m_nModifying <= 0) {
                m_nModifying = 0;
            }
        }

        if (m_nModifying == 0) {
            invalidate();
            validate();
        }
    }

    public int getItemCount() {
        return values.size();
    }
}
