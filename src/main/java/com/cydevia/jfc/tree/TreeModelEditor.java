/*
 * Edits a DefaultTreeModel as a JavaBeans property, with a panel that shows the tree and lets the
 * user add and remove nodes by name. Each getCustomEditor call builds a new panel over the model
 * the editor holds at that moment. The panel changes that model's nodes in place and reports each
 * change to the model so the displayed tree updates. After every button press it hands the owner a
 * new DefaultTreeModel on the same root. For generated code, the model is flattened to strings
 * through JFCTree and rebuilt from them by the resulting expression.
 */
package com.cydevia.jfc.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditorSupport;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

public class TreeModelEditor extends PropertyEditorSupport {

  public String getAsText() {
    // Null: the value has no text form, so it is edited only through the custom panel.
    return null;
  }

  public String[] getTags() {
    return null;
  }

  public boolean isPaintable() {
    return true;
  }

  public Component getCustomEditor() {
    // A new panel is built per call, so it starts from the value held at that moment.
    return new TreeModelEditorGUI (this);
  }


  public String getJavaInitializationString() {
    DefaultTreeModel rt = (DefaultTreeModel) getValue();
    // The model is flattened into strings, and the generated code rebuilds it from them. For
    // example, {"Root","A"} yields com.cydevia.jfc.tree.JFCTree.convertStringToModel(new
    // String[]{"Root","A"}).
    String[] st=JFCTree.convertModelToString(rt);
    String converted="";

    for(int i=0;i<st.length;i++) {
      // Each string is wrapped in double quotes, with a comma before all but the first, and its
      // backslashes and quotes are escaped for the Java literal.
      String line=st[i].replace("\\", "\\\\").replace("\"", "\\\"");
      if(i==0) converted= converted+"\""+line+"\"";
      else converted= converted+",\""+line+"\"";
    }
    return JFCTree.class.getName()+".convertStringToModel(new String[]{" +converted +"})";
  }

  public void paintValue(Graphics gfx, Rectangle box) {
    // --- Local constants ---
    final Color butColor= Color.red;

    gfx.setColor(butColor);
    gfx.translate(box.x, box.y);
    gfx.draw3DRect(0, 0, box.width-1, box.height-1, true);

    // --- Draw caption ---
    gfx.setColor(Color.black);
    gfx.setFont(new Font("Helvetica", Font.BOLD, 10));
    gfx.drawString("Click To Edit ", 8, 10);
  }


  public boolean supportsCustomEditor() {
    return true;
  }

/**
 * Holds the tree, a name field and three buttons; the JTree and all edits work on the model taken
 * from the owner at construction.
 */
static class TreeModelEditorGUI extends JPanel implements ActionListener {

private JTextField txtField;
private JButton sibButton,chldButton,removeButton;
private JTree tree;
private DefaultTreeModel treeModel;

final private TreeModelEditor owner;

  public TreeModelEditorGUI(final TreeModelEditor p) {
      owner=p;
      setLayout(null);
      setFont(new Font("Arial", Font.PLAIN, 11));
      

      JLabel label=new JLabel("Enter The Name :");
      label.setFont(new Font("SansSerif", Font.BOLD, 12));
      label.setForeground(Color.black);
      label.setBounds(10,10,100,30);
      add(label);

      txtField=new JTextField();
      txtField.setFont(new Font("SansSerif", Font.PLAIN, 12));
      txtField.setBounds(120,10,170,30);
      add(txtField);


      sibButton=new JButton("Add As Sibling");
      sibButton.setFont(new Font("SansSerif", Font.BOLD, 12));
      sibButton.setMargin(new Insets(0,0,0,0));
      sibButton.setBounds(190,50,100,30);
      sibButton.addActionListener(this);
      add(sibButton);

      chldButton=new JButton("Add As Child");
      chldButton.setFont(new Font("SansSerif", Font.BOLD, 12));
      chldButton.setMargin(new Insets(0,0,0,0));
      chldButton.setBounds(190,90,100,30);
      chldButton.addActionListener(this);
      add(chldButton);

      removeButton=new JButton("Remove");
      removeButton.setFont(new Font("SansSerif", Font.BOLD, 12));
      removeButton.setMargin(new Insets(0,0,0,0));
      removeButton.setBounds(190,130,100,30);
      removeButton.addActionListener(this);
      add(removeButton);

      // The owner's value must be a DefaultTreeModel; the panel keeps using this model even after
      // setValue replaces the owner's value.
      treeModel=(DefaultTreeModel) p.getValue();

      tree=new JTree(treeModel);
      tree.setShowsRootHandles(true);
      tree.setEditable(true);
      // Single selection, so each button acts on one node, the last one selected.
      tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

      JScrollPane sp = new JScrollPane(tree);
      sp.setBounds(10,50,170,150);
      add(sp);

      
  }

 public Dimension getPreferredSize() {
        return new Dimension(300,210) ;
  }

  public void actionPerformed(ActionEvent ev) {

      // A non-blank name is inserted into the selected node's parent at the selected node's index,
      // so it lands just before that node. For example, with children A, B and B selected, the
      // parent ends up with A, new, B. The root has no parent, so the field shows a message
      // instead.
      if(ev.getSource()==sibButton) {
          String st=txtField.getText().trim();
          if(!st.equals("")) {
              TreeNode selectedNode=getSelectedTreeNode();
              if(selectedNode!=null) {
                  DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
                  if(parent!=null) {
                      int selectedIndex=0;
                      if(selectedNode==null) {
                          selectedIndex=treeModel.getChildCount(parent);
                      } else {
                          selectedIndex = parent.getIndex(selectedNode);
                      }
                      parent.insert(JFCTree.createTreeNode(st),selectedIndex);
                      treeModel.nodesWereInserted(parent,new int[]{selectedIndex});
                      txtField.setText("");
                  } else {
                      txtField.setText("cannot add sibling to Root");
                  }
              } else {
                  txtField.setText("please select a node");
              }
          }
      }

      // The new node is appended after the existing children, e.g. at index 2 when there are two;
      // with no selection it goes under the root.
      if(ev.getSource()==chldButton) {
          String st=txtField.getText().trim();
          if(!st.equals("")) {
              DefaultMutableTreeNode selectedNode=getSelectedTreeNode();
              if(selectedNode==null) {// If nothing is selected then select Root
                  selectedNode=(DefaultMutableTreeNode)treeModel.getRoot();
              }
               int selectedIndex=treeModel.getChildCount(selectedNode);
               selectedNode.insert(JFCTree.createTreeNode(st),selectedIndex);
               treeModel.nodesWereInserted(selectedNode,new int[]{selectedIndex});
               txtField.setText("");
          }
      }

      // The selected node's children are detached first and reported as indices 0 to n-1, then the
      // node itself is removed from its parent. For the root only the first step applies, which
      // leaves an empty root.
      if(ev.getSource()==removeButton) {

          DefaultMutableTreeNode selectedNode=getSelectedTreeNode();
          if(selectedNode!=null) {
              int numChildren=treeModel.getChildCount(selectedNode);
              int[] childIndices;
              if(numChildren>0) {
                  childIndices=new int[numChildren];

                  for(int i=0;i<childIndices.length;i++) {
                      childIndices[i]=selectedNode.getIndex(selectedNode.getChildAt(i));
                  }
                  selectedNode.removeAllChildren();
                  treeModel.nodesWereRemoved(selectedNode,childIndices,null);
              }

              DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
              int NodeIndices[]=new int[1];
              if(parent!=null) {
                  NodeIndices[0]=parent.getIndex((TreeNode)selectedNode);
                  parent.remove(selectedNode);
                  // The removed node goes with the event, so the tree drops it from the selection.
                  treeModel.nodesWereRemoved(parent,NodeIndices,new Object[]{selectedNode});
                  txtField.setText("");
              }
              
          }
      }


      // Runs after every press, even one that changed nothing, giving the owner a new model on the
      // same root so its listeners are notified.
      owner.setValue(new DefaultTreeModel((TreeNode)treeModel.getRoot()));
  }

  private DefaultMutableTreeNode getSelectedTreeNode() {
            DefaultMutableTreeNode returnNode =(DefaultMutableTreeNode) tree.getLastSelectedPathComponent();

            return returnNode;
  }

}

}
