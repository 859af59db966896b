/*
 * Checks how JFCTree edits nodes in place: the text editor commits, a name equal to a sibling's is
 * refused, the checkbox editor opens with the node's state, Insert and Delete add and remove
 * nodes, and Enter commits a slider. Each test builds a fresh two-leaf tree from sample, starts
 * editing directly or through key events, finds the live editor with editorOf and then checks the
 * node's user object. The key, show and userObjects helpers come from JFCTreeTest. Tests that send
 * keys call show first, so the tree sits in a visible frame.
 */
package com.cydevia.jfc.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cydevia.jfc.tree.JFCTreeTest.key;
import static com.cydevia.jfc.tree.JFCTreeTest.show;
import static com.cydevia.jfc.tree.JFCTreeTest.userObjects;

import com.cydevia.jfc.common.CheckboxObject;
import com.cydevia.jfc.common.editors.SliderEditor;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class JFCTreeEditingTest {

    /**
     * Root "fruit" with leaves apple at index 0 and pear at index 1. A new tree per test keeps one
     * test's edits out of the next.
     */
    static DefaultMutableTreeNode sample() {
        return JFCTreeTest.node("fruit", "apple", "pear");
    }

    /**
     * Looks only at the tree's direct children, not nested ones, and returns the first match.
     * While a cell is edited, the editor component is expected to be one of those children. If
     * none matches, the test fails with, for example, "no JSlider is editing".
     */
    static <T> T editorOf(JFCTree tree, Class<T> type) {
        for (Component c : tree.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " is editing");
    }

    @Test
    public void defaultTextEditorCommitsTheNewValue() {
        DefaultMutableTreeNode root = sample();
        JFCTree tree = new JFCTree(root);
        DefaultMutableTreeNode apple = (DefaultMutableTreeNode) root.getChildAt(0);

        // No frame is shown here, so the test expects editing to start without the tree being on
        // screen.
        tree.startEditingAtPath(new TreePath(apple.getPath()));
        JTextField field = editorOf(tree, JTextField.class);
        assertEquals("apple", field.getText());
        field.setText("quince");
        // JTree.stopEditing returns true only when an edit was in progress and has now ended, so
        // this also proves the edit was still open.
        assertTrue(tree.stopEditing());

        assertEquals("quince", apple.getUserObject());
    }

    @Test
    public void equalSiblingIsRefused() {
        DefaultMutableTreeNode root = sample();
        JFCTree tree = new JFCTree(root);
        DefaultMutableTreeNode apple = (DefaultMutableTreeNode) root.getChildAt(0);

        tree.startEditingAtPath(new TreePath(apple.getPath()));
        JTextField field = editorOf(tree, JTextField.class);
        // "pear" is the other child's name; postActionEvent fires the field's action listeners as
        // Enter would. The node must keep "apple" and the child count must stay 2, so nothing was
        // added or replaced.
        field.setText("pear");
        field.postActionEvent();

        assertEquals("apple", apple.getUserObject());
        assertEquals(2, root.getChildCount());
    }

    @Test
    public void checkboxEditorOpensWithTheNodeState() {
        DefaultMutableTreeNode root = sample();
        JFCTree tree = new JFCTree(root);
        tree.setCheckboxTree(true);
        // The cast below expects setCheckboxTree(true) to have wrapped each user object in a
        // CheckboxObject, so the call must come before the node is read.
        DefaultMutableTreeNode pear = (DefaultMutableTreeNode) root.getChildAt(1);
        ((CheckboxObject) pear.getUserObject()).setSelected(true);

        tree.startEditingAtPath(new TreePath(pear.getPath()));
        JCheckBox box = editorOf(tree, JCheckBox.class);

        assertTrue(box.isSelected());
        assertEquals("pear", box.getText());
    }

    @Test
    public void insertKeyAddsANodeAboveAndDeleteKeyRemovesTheSelection() {
        DefaultMutableTreeNode root = sample();
        DefaultMutableTreeNode pear = (DefaultMutableTreeNode) root.getChildAt(1);
        JFCTree tree = new JFCTree(root);
        show(tree);

        // With pear selected, Insert is expected to put "newnode0" at index 1, above pear, and to
        // open a text editor on it at once.
        tree.setSelectionPath(new TreePath(pear.getPath()));
        key(tree, KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED);
        assertEquals(Arrays.asList("apple", "newnode0", "pear"), userObjects(root));
        assertTrue(tree.isEditing());
        assertEquals("newnode0", editorOf(tree, JTextField.class).getText());

        // Editing is cancelled first, so the Delete key reaches the tree and not the text field.
        // Pear is selected again so Delete targets it, whatever the insert did to the selection.
        tree.cancelEditing();
        tree.setSelectionPath(new TreePath(pear.getPath()));
        key(tree, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
        assertEquals(Arrays.asList("apple", "newnode0"), userObjects(root));
    }

    @Test
    public void enterCommitsASliderEdit() {
        DefaultMutableTreeNode root = sample();
        DefaultMutableTreeNode apple = (DefaultMutableTreeNode) root.getChildAt(0);
        // The user object is the Integer 50. The slider editor is registered with 1, the depth of
        // apple below the root at depth 0.
        apple.setUserObject(50);
        JFCTree tree = new JFCTree(root);
        tree.setCellEditor(new SliderEditor(0, 100), 1);
        show(tree);

        tree.setSelectionPath(new TreePath(apple.getPath()));
        // F2 is the key the standard Swing tree UI binds to start editing the selected row.
        key(tree, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
        JSlider slider = editorOf(tree, JSlider.class);
        // Each Right press moves the slider one unit, so five presses take 50 to 55.
        for (int i = 0; i < 5; i++) {
            key(slider, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
        }
        // '\n' is passed so key also sends a KEY_TYPED event. Enter must end editing and store an
        // Integer, since assertEquals(55, ...) compares against a boxed Integer 55.
        key(slider, KeyEvent.VK_ENTER, '\n');

        assertFalse(tree.isEditing());
        assertEquals(55, apple.getUserObject());
    }
}
