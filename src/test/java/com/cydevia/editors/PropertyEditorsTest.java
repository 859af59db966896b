/*
 * Tests the editors package: values and initialization strings of the layout and locale editors,
 * the Sort helpers on vectors, arrays and rows, ModifiableList, the vector editor's buttons and
 * escaping, and PropertyDialog sizing. The tests set package-visible fields directly and call
 * listener methods themselves instead of posting events.
 */
package com.cydevia.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JPanel;

import org.junit.Test;

public class PropertyEditorsTest {

    @Test
    public void layoutEditorHoldsTheGivenLayout() {
        LayoutEditor editor = new LayoutEditor();
        // GridLayout takes rows 3, columns 4, horizontal gap 5 and vertical gap 6, and the string
        // lists them in that order without spaces.
        editor.setValue(new GridLayout(3, 4, 5, 6));
        GridLayout grid = (GridLayout) editor.getValue();
        assertEquals(Arrays.asList(3, 4, 5, 6),
                Arrays.asList(grid.getRows(), grid.getColumns(), grid.getHgap(), grid.getVgap()));
        assertEquals("new java.awt.GridLayout(3,4,5,6)", editor.getJavaInitializationString());

        editor.setValue(new BorderLayout(5, 5));
        // A BorderLayout carries only its two gaps, so its string has two arguments.
        assertEquals("new java.awt.BorderLayout(5,5)", editor.getJavaInitializationString());
    }

    @Test
    public void layoutEditorGridWithEmptyRowsAndColumnsKeepsTheEdit() {
        LayoutEditor editor = new LayoutEditor();
        editor.setValue(new GridLayout(3, 4, 5, 6));
        // GridLayout rejects zero rows together with zero columns, so with both fields empty the
        // test expects 1 row and 0 columns; the new hgap 7 still applies and vgap stays 6.
        editor.m_textRow.setText("");
        editor.m_textCol.setText("");
        editor.m_textHgap.setText("7");
        editor.focusLost(null);
        assertEquals("new java.awt.GridLayout(1,0,7,6)", editor.getJavaInitializationString());
    }

    @Test
    public void localeEditorWritesTheVariantOnlyWhenThereIsOne() {
        LocaleEditor editor = new LocaleEditor();
        // A locale with a variant gives a three-argument constructor call, and one without a
        // variant gives two arguments.
        editor.setValue(new Locale("no", "NO", "NY"));
        assertEquals("new java.util.Locale(\"no\",\"NO\",\"NY\")", editor.getJavaInitializationString());
        editor.setValue(new Locale("fr", "FR"));
        assertEquals("new java.util.Locale(\"fr\",\"FR\")", editor.getJavaInitializationString());
    }

    @Test
    public void localeEditorKeepsTheScriptOfTheChosenLocale() {
        LocaleEditor editor = new LocaleEditor();
        // A script can only be set through Locale.Builder; the display name must parse back to the
        // same locale, and the string uses forLanguageTag because the Locale constructors take no
        // script.
        Locale serbianLatin = new Locale.Builder().setLanguage("sr").setRegion("BA").setScript("Latn").build();
        editor.setAsText(serbianLatin.getDisplayName());
        assertEquals(serbianLatin, editor.getValue());
        assertEquals(serbianLatin.getDisplayName(), editor.getAsText());
        assertEquals("java.util.Locale.forLanguageTag(\"sr-Latn-BA\")", editor.getJavaInitializationString());
    }

    @Test
    public void sortRangesLeaveTheRestInPlace() {
        Vector<Object> plain = new Vector<>(Arrays.asList(5, 4, 3, 2, 1));
        // The end index is exclusive: indices 1 to 3 hold 4, 3, 2 and become 2, 3, 4, while 5 and
        // 1 stay in place.
        Sort.sort(plain, 1, 4);
        assertEquals(Arrays.asList(5, 2, 3, 4, 1), plain);

        Object[] array = {5, 4, 3, 2, 1};
        Sort.sort(array, 1, 4);
        assertEquals(Arrays.asList(5, 2, 3, 4, 1), Arrays.asList(array));

        Vector<Object> rows = new Vector<>();
        Object[][] table = new Object[5][];
        for (int i = 0; i < 5; i++) {
            // Each row holds a name and a number falling from 5: r0 has 5, r1 has 4, r2 has 3, r3
            // has 2, r4 has 1.
            rows.add(new Vector<>(Arrays.asList("r" + i, 5 - i)));
            table[i] = new Object[] {"r" + i, 5 - i};
        }
        // Sorting rows 1 to 3 by column 1 gives r0, r3, r2, r1, r4; sorting rows 0 and 1 by column
        // 1 then swaps r0 (5) and r3 (2).
        Sort.sort(rows, 1, 1, 4);
        Sort.sort(rows, new int[] {1}, 0, 2);
        Sort.sort(table, 1, 1, 4);
        Sort.sort(table, new int[] {1}, 0, 2);
        List<String> rowOrder = new ArrayList<>();
        List<String> tableOrder = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            rowOrder.add((String) ((Vector<?>) rows.get(i)).get(0));
            tableOrder.add((String) table[i][0]);
        }
        assertEquals(Arrays.asList("r3", "r0", "r2", "r1", "r4"), rowOrder);
        // The array-of-arrays forms, given the same steps, must end in the same order.
        assertEquals(rowOrder, tableOrder);
    }

    @Test
    public void modifiableListBuiltWithoutCapacityHoldsItems() {
        // Built with the no-argument constructor, and it must still accept items.
        ModifiableList list = new ModifiableList();
        list.addItem("a");
        assertEquals(1, list.getItemCount());
    }

    @Test
    public void vectorEditorButtonsFollowTheFieldAndTheList() {
        VectorEditor editor = new VectorEditor();
        editor.setValue(new Vector<>(Arrays.asList("a", "b")));
        VectorGUI gui = (VectorGUI) editor.getCustomEditor();

        gui.m_textField.setText("c");
        // keyReleased is called directly so the GUI updates its buttons from the field text
        // without a focused window.
        gui.keyReleased(new KeyEvent(gui.m_textField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_C, 'c'));
        gui.m_buttonAdd.doClick();
        assertFalse(gui.m_buttonAdd.isEnabled());

        gui.m_listItems.setSelectedIndex(0);
        // Edit on item 0 followed by Add with z replaces that item instead of appending, giving z,
        // b, c.
        gui.m_buttonEdit.doClick();
        gui.m_textField.setText("z");
        gui.m_buttonAdd.doClick();
        assertFalse(gui.m_buttonAdd.isEnabled());
        assertTrue(gui.m_buttonRemoveAll.isEnabled());
        assertEquals(Arrays.asList("z", "b", "c"), editor.getValue());
    }

    @Test
    public void vectorInitializationStringEscapesEveryBackslash() {
        VectorEditor editor = new VectorEditor();
        editor.setValue(new Vector<>(Arrays.asList("C:\\dir", "D:\\dir")));
        // Each backslash is doubled for the Java literal, and the items are joined with
        // ExtVector.SEPARATOR inside one string passed to the ExtVector constructor.
        assertEquals("new com.cydevia.editors.ExtVector(\"C:\\\\dir" + ExtVector.SEPARATOR + "D:\\\\dir\")",
                editor.getJavaInitializationString());
    }

    @Test
    public void propertyDialogPacksToTheSizeItLaysOut() {
        JPanel body = new JPanel();
        body.setPreferredSize(new Dimension(150, 150));
        // The dialog must grow taller than the 150-pixel body by more than 25 pixels and take
        // exactly its preferred size.
        PropertyDialog dialog = new PropertyDialog((Frame) null, "Body", body);

        Dimension preferred = dialog.getPreferredSize();
        assertTrue(preferred.height > 150 + 25);
        assertEquals(preferred, dialog.getSize());
        // Releases the dialog's native window.
        dialog.dispose();
    }
}
