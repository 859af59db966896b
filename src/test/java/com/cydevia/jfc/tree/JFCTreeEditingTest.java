package com.cydevia.jfc.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydevia.jfc.common.CheckboxObject;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class JFCTreeEditingTest {

    static DefaultMutableTreeNode sample() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("fruit");
        root.add(new DefaultMutableTreeNode("apple"));
        root.add(new DefaultMutableTreeNode("pear"));
        return root;
    }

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

        tree.startEditingAtPath(new TreePath(apple.getPath()));
        JTextField field = editorOf(tree, JTextField.class);
        assertEquals("apple", field.getText());
        field.setText("quince");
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
        DefaultMutableTreeNode pear = (DefaultMutableTreeNode) root.getChildAt(1);
        ((CheckboxObject) pear.getUserObject()).setSelected(true);

        tree.startEditingAtPath(new TreePath(pear.getPath()));
        JCheckBox box = editorOf(tree, JCheckBox.class);

        assertTrue(box.isSelected());
        assertEquals("pear", box.getText());
    }
}
