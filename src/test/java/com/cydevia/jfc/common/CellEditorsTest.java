/*
 * Tests cell editors and renderers: key handling in the multi-line editor, number formatting,
 * option matching, slider and progress bounds after saving, focus borders, the icon editor's path
 * dialog, checkbox values in a tree, and choice rendering. Most tests reach into the Swing
 * component an editor returns and call listener methods directly. The icon test presses the editor
 * on the event thread and polls from the test thread for the dialog it opens, then closes it.
 */
package com.cydevia.jfc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cydevia.editors.PropertyDialog;
import com.cydevia.jfc.common.editors.CheckboxEditor;
import com.cydevia.jfc.common.editors.IconEditor;
import com.cydevia.jfc.common.editors.MultiLineEditor;
import com.cydevia.jfc.common.editors.MultiOptionEditor;
import com.cydevia.jfc.common.editors.NumberEditor;
import com.cydevia.jfc.common.editors.SliderEditor;
import com.cydevia.jfc.common.renderers.ChoiceRenderer;
import com.cydevia.jfc.common.renderers.ProgressRenderer;
import com.cydevia.jfc.common.renderers.TextRenderer;
import com.cydevia.jfc.tree.JFCTree;
import com.cydevia.jfc.tree.JFCTreeTest;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class CellEditorsTest {

    /**
     * A plain JTree used only as the tree argument of the editor calls.
     */
    private final JTree tree = new JTree();

    /** Hands a typed key to the key listeners of the component, as the focused component would. */
    private static void type(JTextArea area, int modifiers, char key) {
        // Typed-key events carry VK_UNDEFINED as key code and the character in keyChar; calling
        // the listeners directly needs no focus or visible window.
        KeyEvent event = new KeyEvent(area, KeyEvent.KEY_TYPED, 0, modifiers, KeyEvent.VK_UNDEFINED, key);
        for (KeyListener listener : area.getKeyListeners()) {
            listener.keyTyped(event);
        }
    }

    @Test
    public void multiLineEditorEndsOnControlEnter() {
        MultiLineEditor editor = new MultiLineEditor();
        // Records stop and cancel notifications in the order they arrive.
        List<String> events = new ArrayList<>();
        editor.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(ChangeEvent e) { events.add("stopped"); }
            public void editingCanceled(ChangeEvent e) { events.add("canceled"); }
        });
        JScrollPane pane = (JScrollPane) editor.getTreeCellEditorComponent(tree,
                new DefaultMutableTreeNode("two\nlines"), true, false, true, 0);
        JTextArea area = (JTextArea) pane.getViewport().getView();

        // A plain x must end nothing, Ctrl+Enter must stop and Ctrl+Escape cancel, so exactly
        // stopped then canceled is expected.
        type(area, 0, 'x');
        type(area, InputEvent.CTRL_DOWN_MASK, '\n');
        type(area, InputEvent.CTRL_DOWN_MASK, (char) KeyEvent.VK_ESCAPE);

        assertEquals(List.of("stopped", "canceled"), events);
    }

    @Test
    public void numberEditorOpensAndCommitsWithoutGrouping() {
        NumberEditor editor = new NumberEditor();
        // The Integer 1234 must show as 1234 with no grouping separator and come back as the Long
        // 1234.
        JTextField field = (JTextField) editor.getTreeCellEditorComponent(tree,
                new DefaultMutableTreeNode(1234), true, false, true, 0);
        assertEquals("1234", field.getText());
        assertEquals(1234L, editor.getCellEditorValue());
    }

    @Test
    public void multiOptionEditorClearsAChoiceThatMatchesNoOption() {
        MultiOptionEditor editor = new MultiOptionEditor(new Object[] {"red", "green"});
        // A value that matches no option, such as blue, and a null both clear the choice; after
        // setOptions with Integers, 2 matches again.
        editor.setValue("green");
        assertEquals("green", editor.getCellEditorValue());
        editor.setValue("blue");
        assertNull(editor.getCellEditorValue());
        editor.setValue("red");
        editor.setValue(null);
        assertNull(editor.getCellEditorValue());

        editor.setOptions(new Object[] {1, 2});
        editor.setValue(2);
        assertEquals(2, editor.getCellEditorValue());
    }

    @Test
    public void sliderAndProgressBoundsComeBackFromSaving() throws Exception {
        SliderEditor slider = new SliderEditor();
        slider.setMaximum(300);
        slider.setMinimum(200);
        // Both bounds must survive a save and restore through a helper in JFCTreeTest.
        slider = JFCTreeTest.saveAndRestore(slider);
        assertEquals(200, slider.getMinimum());
        assertEquals(300, slider.getMaximum());

        ProgressRenderer progress = new ProgressRenderer();
        progress.setMaximum(300);
        progress.setMinimum(200);
        progress = JFCTreeTest.saveAndRestore(progress);
        assertEquals(200, progress.getMinimum());
        assertEquals(300, progress.getMaximum());

        // A negative range given to the constructors must also come back unchanged.
        slider = JFCTreeTest.saveAndRestore(new SliderEditor(-50, -10));
        progress = JFCTreeTest.saveAndRestore(new ProgressRenderer(-50, -10));
        assertEquals(Arrays.asList(-50, -10, -50, -10),
                Arrays.asList(slider.getMinimum(), slider.getMaximum(), progress.getMinimum(), progress.getMaximum()));
    }

    @Test
    public void renderersDrawAFocusBorderThatIsNoLineBorder() {
        Border focus = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        // UIManager settings are global, so the current borders are kept and put back in finally,
        // keeping them out of other tests.
        Object list = UIManager.get("List.focusCellHighlightBorder");
        Object table = UIManager.get("Table.focusCellHighlightBorder");
        // An empty border cannot be mistaken for a line border, and assertSame requires the
        // renderer to use this exact object for a focused cell in both a list and a table.
        UIManager.put("List.focusCellHighlightBorder", focus);
        UIManager.put("Table.focusCellHighlightBorder", focus);
        try {
            TextRenderer renderer = new TextRenderer();
            renderer.getListCellRendererComponent(new JList<Object>(), "a", 0, false, true);
            assertSame(focus, renderer.getSubjectRenderer().getBorder());
            renderer.getTableCellRendererComponent(new JTable(1, 1), "a", false, true, 0, 0);
            assertSame(focus, renderer.getSubjectRenderer().getBorder());
        } finally {
            UIManager.put("List.focusCellHighlightBorder", list);
            UIManager.put("Table.focusCellHighlightBorder", table);
        }
    }

    /** Presses the editor as a person does, then closes the path dialog it opens unchanged. */
    private static void pressAndClose(IconEditor editor, Component label) throws Exception {
        // The press runs on the event thread through invokeLater, so the test thread stays free to
        // look for the dialog even if opening it blocks that call.
        SwingUtilities.invokeLater(() -> editor.mousePressed(
                new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
        PropertyDialog dialog = null;
        // Polls up to 200 times at 25 milliseconds, about five seconds, for a showing
        // PropertyDialog.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(25);
            for (Window window : Window.getWindows()) {
                if (window instanceof PropertyDialog && window.isShowing()) {
                    dialog = (PropertyDialog) window;
                }
            }
        }
        // If no dialog was found, dialog::dispose throws NullPointerException and the test fails.
        SwingUtilities.invokeAndWait(dialog::dispose);
        // The empty task waits for the events that closing queued, so the editor has finished
        // before the assertions.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void iconEditorOpensEmptyForACellWithoutIcon() throws Exception {
        // A real 4 by 4 PNG so the cell's path names a readable image.
        File png = File.createTempFile("icon", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        IconEditor editor = new IconEditor();
        JFrame frame = new JFrame();
        // The cell value is the file path; closing the dialog unchanged must leave a non-null
        // value.
        Component label = editor.getTreeCellEditorComponent(tree, new DefaultMutableTreeNode(png.getPath()),
                true, false, true, 0);
        frame.add(label);
        pressAndClose(editor, label);
        assertNotNull(editor.getCellEditorValue());

        // The same editor is reused for a cell with no value, and closing the dialog unchanged
        // must give null, so no icon carries over from the first cell.
        editor.getTreeCellEditorComponent(tree, new DefaultMutableTreeNode(null), true, false, true, 0);
        pressAndClose(editor, label);
        assertNull(editor.getCellEditorValue());
        frame.dispose();
    }

    @Test
    public void aCheckboxEditorOnALevelKeepsItsValueOutOfCheckboxMode() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Herbs");
        DefaultMutableTreeNode basil = new DefaultMutableTreeNode("basil");
        root.add(basil);
        JFCTree tree = new JFCTree(root);
        // The checkbox editor applies to level 1, the children of the root; a CheckboxObject set
        // through the model must stay the user object and stay selected.
        tree.setCellEditor(new CheckboxEditor(), 1);
        tree.getModel().valueForPathChanged(new TreePath(basil.getPath()), new CheckboxObject(true, "basil"));
        assertSame(CheckboxObject.class, basil.getUserObject().getClass());
        assertTrue(((CheckboxObject) basil.getUserObject()).isSelected());
    }

    @Test
    public void equalCheckboxObjectsAreOneHashKey() {
        // Equal objects must have equal hash codes, otherwise the HashSet lookup misses.
        Set<CheckboxObject> set = new HashSet<>(List.of(new CheckboxObject(true, "a")));
        assertTrue(set.contains(new CheckboxObject(true, "a")));
    }

    @Test
    public void choiceRendererShowsNoOptionForAnUnknownValue() {
        JTable table = new JTable(new Object[][] {{"pear"}, {"fig"}, {"kiwi"}}, new Object[] {"fruit"});
        // The options are apple, pear and fig; kiwi matches none of them.
        table.getColumnModel().getColumn(0).setCellRenderer(new ChoiceRenderer(new Object[] {"apple", "pear", "fig"}));
        List<Object> shown = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            ChoiceRenderer cell = (ChoiceRenderer) table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
            // Child 1 of the renderer is the combo box; the same renderer serves every row, so the
            // kiwi row must show null rather than keep fig from the row before.
            shown.add(((JComboBox<?>) cell.getComponent(1)).getSelectedItem());
        }
        assertEquals(Arrays.asList("pear", "fig", null), shown);
    }
}
