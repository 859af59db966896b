/*
 * Edits an array of TreeLevelAttributes, one entry per tree level, as a JavaBeans property editor
 * with a custom panel. The outer editor owns a single panel created with it. Each setValue stores
 * the array and asks the panel to refresh its level list and reload the chosen level's colors,
 * icon paths, cell renderer and cell editor into its controls. Changes made through the panel's
 * buttons and combo boxes are written into the selected level. The whole array is then cloned
 * element by element and passed back through setValue, which notifies listeners and triggers
 * another refresh.
 */
package com.cydevia.jfc.tree;

import com.cydevia.editors.ImagePathEditor;
import com.cydevia.editors.PropertyDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

public class TreeLevelsAttributesEditor extends PropertyEditorSupport {
/**
 * Created once with the editor and returned by every getCustomEditor call, so every refresh goes
 * to the same panel.
 */
TreeLevelsAttributesEditorGUI dlg=new TreeLevelsAttributesEditorGUI (this);

  public void setValue(Object value) {
    super.setValue(value);
    // Resynchronises the panel with the new array; this also runs for edits made in the panel,
    // since those end in setValue.
    dlg.refresh();
  }

  public String[] getTags() {
    // Null means there is no fixed list of text choices, so editing goes through the custom panel.
    return null;
  }

  public boolean isPaintable() {
    return true;
  }

  public Component getCustomEditor() {
    return dlg;
  }


  public String getJavaInitializationString() {
    TreeLevelAttributes[] items=(TreeLevelAttributes[])getValue();
    // A null value gives no initialization code rather than an empty array expression.
    if(items==null) return null;
    // The result relies on each element's toString() being a Java expression. For example, two
    // items give "new com.cydevia.jfc.tree.TreeLevelAttributes[] {a,b}", and an empty array gives
    // "...[] {}".
    String st="new "+TreeLevelAttributes.class.getName()+"[] {";
    for(int i=0;i<items.length;i++) {
      st=st+items[i].toString();
      if(i!=items.length-1) st= st+",";
    }
    st=st+"}";
    return st;
  }

  public void paintValue(Graphics gfx, Rectangle box) {
    // --- Local constants ---
    final Color butColor= Color.red;

    gfx.setColor(butColor);
    // After the translate, coordinates are relative to the box's top-left corner, so the rectangle
    // fills the box and the caption sits 8 pixels in and 10 down.
    gfx.translate(box.x, box.y);
    gfx.draw3DRect(0, 0, box.width-1, box.height-1, true);

    // --- Draw caption ---
    gfx.setColor(Color.black);
    gfx.setFont(new Font("SansSerif", Font.PLAIN, 10));
    gfx.drawString("Click To Edit ", 8, 10);
  }


  public boolean supportsCustomEditor() {
    return true;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // Re-announces any received change to this editor's own listeners; the event's contents are
    // not used.
    firePropertyChange();
  }

/**
 * Shows one level at a time: cbLevel picks the index, and the buttons and lower combo boxes show
 * and edit that level's fields. The array is read from the owning editor each time rather than
 * kept here, so the owner's value is the state the two share.
 */
private static class TreeLevelsAttributesEditorGUI extends JPanel implements ItemListener, ActionListener {
/**
 * Shared editors behind the pop-up dialogs for colors and icon paths; each button loads its
 * current value into one before opening the dialog.
 */
PropertyEditor     colorEditor;
PropertyEditor     pathEditor;
/**
 * Convert between the identifier strings shown in the renderer and editor combo boxes and the
 * objects stored on a level.
 */
TreeCellRenderers  cellRenderers;
TreeCellEditors    cellEditors;

PropertyDialog propertyDialog;


JLabel     lLevel,lBackNonColor,lBackColor,lBorderColor,lTextNonColor,lTextColor,lClosedIcon,lLeafIcon,lOpenIcon,lCellRenderer,lCellEditor;
JButton    btBackNonColor,btBackColor,btBorderColor,btTextNonColor,btTextColor,btClosedIcon,btLeafIcon,btOpenIcon;
JComboBox  cbLevel,cbCellRenderer,cbCellEditor;


// -1 while there is no level to edit.
int selectedLevel=-1;
boolean updating;  // flag to prevent events from being handled while the controls are being updated

final private  TreeLevelsAttributesEditor  owner;

/**
 * Builds a fixed layout of label and control rows 30 pixels apart and fills the renderer and
 * editor lists. The listeners are installed last, so the default selections made here do not write
 * into any level.
 */
public TreeLevelsAttributesEditorGUI(final TreeLevelsAttributesEditor p) {
    owner=p;
    colorEditor=PropertyEditorManager.findEditor(Color.class);
    pathEditor=new ImagePathEditor();
    cellRenderers=new TreeCellRenderers();
    cellEditors=new TreeCellEditors();
    cellRenderers.setDefaultIdentifier("None");
    cellEditors.setDefaultIdentifier("None");
 

    // Null layout: every component is placed by setBounds, and getPreferredSize reports the area
    // these bounds cover.
    setLayout(null);

    lLevel=new JLabel( "Tree Level :");
    lLevel.setForeground(Color.black);
    lLevel.setBounds(10,10,230,20);
    add(lLevel);
    cbLevel=new JComboBox();
    // The level list uses a heavyweight popup window instead of one drawn inside this panel's
    // window.
    cbLevel.setLightWeightPopupEnabled(false);
    cbLevel.setBounds(200,10,140,20);
    add(cbLevel);


    lBackNonColor=new JLabel( "Background Non Selection Color");
    lBackNonColor.setForeground(Color.black);
    lBackNonColor.setBounds(10,40,230,20);
    add(lBackNonColor);
    btBackNonColor=new JButton();
    btBackNonColor.setBounds(200,40,140,20);
    add(btBackNonColor);

    lBackColor=new JLabel( "Background Selection Color");
    lBackColor.setForeground(Color.black);
    lBackColor.setBounds(10,70,230,20);
    add(lBackColor);
    btBackColor=new JButton();
    btBackColor.setBounds(200,70,140,20);
    add(btBackColor);


    lBorderColor=new JLabel( "Border Selection Color");
    lBorderColor.setForeground(Color.black);
    lBorderColor.setBounds(10,100,230,20);
    add(lBorderColor);
    btBorderColor=new JButton();
    btBorderColor.setBounds(200,100,140,20);
    add(btBorderColor);


    lTextNonColor=new JLabel( "Text Non Selection Color");
    lTextNonColor.setForeground(Color.black);
    lTextNonColor.setBounds(10,130,230,20);
    add(lTextNonColor);
    btTextNonColor=new JButton();
    btTextNonColor.setBounds(200,130,140,20);
    add(btTextNonColor);

    lTextColor=new JLabel( "Text Selection Color");
    lTextColor.setForeground(Color.black);
    lTextColor.setBounds(10,160,230,20);
    add(lTextColor);
    btTextColor=new JButton();
    btTextColor.setBounds(200,160,140,20);
    add(btTextColor);

        lClosedIcon=new JLabel( "Closed Icon");
    lClosedIcon.setForeground(Color.black);
    lClosedIcon.setBounds(10,190,230,20);
    add(lClosedIcon);
    btClosedIcon=new JButton();
    btClosedIcon.setBounds(200,190,140,20);
    add(btClosedIcon);


    lLeafIcon=new JLabel( "Leaf Icon");
    lLeafIcon.setForeground(Color.black);
    lLeafIcon.setBounds(10,220,230,20);
    add(lLeafIcon);
    btLeafIcon=new JButton();
    btLeafIcon.setBounds(200,220,140,20);
    add(btLeafIcon);


    lOpenIcon=new JLabel( "Open Icon");
    lOpenIcon.setForeground(Color.black);
    lOpenIcon.setBounds(10,250,230,20);
    add(lOpenIcon);
    btOpenIcon=new JButton();
    btOpenIcon.setBounds(200,250,140,20);
    add(btOpenIcon);


    lCellRenderer=new JLabel( "Cell Renderer");
    lCellRenderer.setForeground(Color.black);
    lCellRenderer.setBounds(10,280,230,20);
    add(lCellRenderer);
    cbCellRenderer=new JComboBox(cellRenderers.getRendererIdentifiers());
    cbCellRenderer.setBounds(200,280,140,20);
    add(cbCellRenderer);


    lCellEditor=new JLabel( "Cell Editor");
    lCellEditor.setForeground(Color.black);
    lCellEditor.setBounds(10,310,230,20);
    add(lCellEditor);
    cbCellEditor=new JComboBox(cellEditors.getEditorIdentifiers());
    cbCellEditor.setBounds(200,310,140,20);
    add(cbCellEditor);




    // The default identifier is appended after the listed identifiers, so it is the last choice in
    // each list.
    cbCellRenderer.addItem(cellRenderers.getDefaultIdentifier());
    cbCellEditor.addItem(cellEditors.getDefaultIdentifier());

    //set default selected renderers / editors
    cbCellRenderer.setSelectedItem(cellRenderers.getDefaultRenderer());
    cbCellEditor.setSelectedItem(cellEditors.getDefaultEditor());

    // install button action listeners and item listeners
    btBackNonColor.addActionListener(this);
    btBackColor.addActionListener(this);
    btBorderColor.addActionListener(this);
    btTextNonColor.addActionListener(this);
    btTextColor.addActionListener(this);
    btClosedIcon.addActionListener(this);
    btLeafIcon.addActionListener(this);
    btOpenIcon.addActionListener(this);
    cbLevel.addItemListener(this);
    cbCellRenderer.addItemListener(this);
    cbCellEditor.addItemListener(this);
    
    
  }

  
 /**
  * Fixed size matching the absolute layout: the last row ends at y 330 and the controls end at x
  * 340.
  */
 public Dimension getPreferredSize() {
        return new Dimension(350, 340);
    }

 /**
  * Rebuilds the level list only when the array length differs from the entry count, then forces a
  * fresh selection so the level controls are reloaded. For example, going from 2 levels to 3
  * yields entries 0, 1, 2 with level 0 selected, while keeping 3 levels keeps the current index. A
  * null array counts as zero levels and leaves selectedLevel at -1.
  */
 private void refresh() {
        TreeLevelAttributes[] ta=(TreeLevelAttributes[]) owner.getValue();

        int len=0;
        if(ta!=null) len=ta.length;

        if(len!= cbLevel.getItemCount()) {
            cbLevel.removeAllItems();
            selectedLevel=-1;
            for(int i=0;i<len;i++) {
                cbLevel.addItem(""+i+"");
            }
            if(len>0) selectedLevel=0;
        }

        // Clearing the selection first makes the following setSelectedIndex fire a selection event
        // even when the index is unchanged. The clear itself makes itemStateChanged set
        // selectedLevel to -1, so the saved index is restored before it is reselected.
        int sel=selectedLevel;
        cbLevel.setSelectedIndex(-1);
        selectedLevel=sel;
        if(len>0) cbLevel.setSelectedIndex(selectedLevel);
    }
  
  // --- ItemListener interface ---
  public void itemStateChanged(ItemEvent ev) {

    // A level change loads that level's values into every control. The updating flag is raised
    // meanwhile because setting the renderer and editor combo boxes fires this same handler.
    // Without the flag, that handler would write those values back and call setValue.
    if(ev.getSource()==cbLevel) {
      selectedLevel=cbLevel.getSelectedIndex();
      // The -1 case comes from clearing or emptying the level list, where there is no level to
      // show.
      if(selectedLevel==-1) return;
      
      TreeLevelAttributes[] treeLevelAttributes=(TreeLevelAttributes[]) owner.getValue();
      updating=true;
      
      btBackNonColor.setBackground(treeLevelAttributes[selectedLevel].getBackgroundNonSelectionColor());
      btBackColor.setBackground(treeLevelAttributes[selectedLevel].getBackgroundSelectionColor());
      btBorderColor.setBackground(treeLevelAttributes[selectedLevel].getBorderSelectionColor());
      btTextNonColor.setBackground(treeLevelAttributes[selectedLevel].getTextNonSelectionColor());
      btTextColor.setBackground(treeLevelAttributes[selectedLevel].getTextSelectionColor());

      btClosedIcon.setText(treeLevelAttributes[selectedLevel].getClosedIconPath());
      btLeafIcon.setText(treeLevelAttributes[selectedLevel].getLeafIconPath());
      btOpenIcon.setText(treeLevelAttributes[selectedLevel].getOpenIconPath());

      // The renderer and editor objects are turned into identifier text through the two
      // converters, and that text is then selected in the combo boxes.
      cellRenderers.setValue(treeLevelAttributes[selectedLevel].getCellRenderer());
      cellEditors.setValue(treeLevelAttributes[selectedLevel].getCellEditor());

      cbCellRenderer.setSelectedItem(cellRenderers.getAsText());
      cbCellEditor.setSelectedItem(cellEditors.getAsText());

      updating=false;
     
      return;
    }
    // With no level there is nothing to edit.
    if(updating || selectedLevel==-1) return; // when updating Combo try not to send events

        TreeLevelAttributes[] treeLevelAttributes=(TreeLevelAttributes[]) owner.getValue();
        // The event's state is not checked, so both the deselect and select events of one change
        // get here; each reads the combo box's current item, so both write the same choice.
        if(ev.getSource()==cbCellRenderer) {
            cellRenderers.setAsText((String) cbCellRenderer.getSelectedItem());
            treeLevelAttributes[selectedLevel].setCellRenderer((TreeCellRenderer) cellRenderers.getValue());
        }

        if(ev.getSource()==cbCellEditor) {
            cellEditors.setAsText((String) cbCellEditor.getSelectedItem());
            treeLevelAttributes[selectedLevel].setCellEditor((TreeCellEditor) cellEditors.getValue());

         }
   // Each level is cloned into a new array before it goes back to the owner. setValue then
   // notifies listeners and calls refresh, which reloads the controls from the new array.
   TreeLevelAttributes[] ta=  new TreeLevelAttributes[treeLevelAttributes.length];
    for(int i=0;i<ta.length;i++) {
        ta[i]=(TreeLevelAttributes) treeLevelAttributes[i].clone();
    }

    owner.setValue(ta);
  }


  // --- ActionListener interface ---  
  public void actionPerformed(ActionEvent ev) {
       // With no level there is nothing to edit.
       if(updating || selectedLevel==-1) return; // when updating Combo try not to send events

        // Each button opens a dialog on the matching shared editor, seeded with the button's
        // current value, then copies the editor's value onto the button and into the selected
        // level. Colors are shown as the button background and icon paths as the button text.
        TreeLevelAttributes[] treeLevelAttributes=(TreeLevelAttributes[]) owner.getValue();
        if(ev.getSource()==btBackNonColor) {
            colorEditor.setValue(btBackNonColor.getBackground());
            // Once the dialog call returns, the editor's value is read back; if it was left
            // unchanged, the level receives its previous color again.
            propertyDialog =new PropertyDialog(getParentFrame(),colorEditor, 50, 50);
            btBackNonColor.setBackground((Color) colorEditor.getValue());
            treeLevelAttributes[selectedLevel].setBackgroundNonSelectionColor((Color) colorEditor.getValue());
        }
        if(ev.getSource()==btBackColor) {
            colorEditor.setValue(btBackColor.getBackground());
            propertyDialog =new PropertyDialog(getParentFrame(),colorEditor, 50, 50);
            btBackColor.setBackground((Color) colorEditor.getValue());
            treeLevelAttributes[selectedLevel].setBackgroundSelectionColor((Color) colorEditor.getValue());
         }
        if(ev.getSource()==btBorderColor) {
            colorEditor.setValue(btBorderColor.getBackground());
            propertyDialog =new PropertyDialog(getParentFrame(),colorEditor, 50, 50);
            btBorderColor.setBackground((Color) colorEditor.getValue());
            treeLevelAttributes[selectedLevel].setBorderSelectionColor((Color) colorEditor.getValue());
         }
         if(ev.getSource()==btTextNonColor) {
            colorEditor.setValue(btTextNonColor.getBackground());
            propertyDialog =new PropertyDialog(getParentFrame(),colorEditor, 50, 50);
            btTextNonColor.setBackground((Color) colorEditor.getValue());
            treeLevelAttributes[selectedLevel].setTextNonSelectionColor((Color) colorEditor.getValue());
         }
          if(ev.getSource()==btTextColor) {
            colorEditor.setValue(btTextColor.getBackground());
            propertyDialog =new PropertyDialog(getParentFrame(),colorEditor, 50, 50);
            btTextColor.setBackground((Color) colorEditor.getValue());
            treeLevelAttributes[selectedLevel].setTextSelectionColor((Color) colorEditor.getValue());
         }

       if(ev.getSource()==btClosedIcon) {
            pathEditor.setValue(btClosedIcon.getText());
            propertyDialog =new PropertyDialog(getParentFrame(),pathEditor, 50, 50);
            // Backslashes become forward slashes before the path is stored, so a path such as
            // icons\leaf.gif is kept as icons/leaf.gif.
            btClosedIcon.setText(((String)pathEditor.getValue()).replace('\\','/'));
            treeLevelAttributes[selectedLevel].setClosedIconPath(btClosedIcon.getText());
         }

       if(ev.getSource()==btLeafIcon) {
            pathEditor.setValue(btLeafIcon.getText());
            propertyDialog =new PropertyDialog(getParentFrame(),pathEditor, 50, 50);
            btLeafIcon.setText(((String)pathEditor.getValue()).replace('\\','/'));
            treeLevelAttributes[selectedLevel].setLeafIconPath(btLeafIcon.getText());
         }

        if(ev.getSource()==btOpenIcon) {
            pathEditor.setValue(btOpenIcon.getText());
            propertyDialog =new PropertyDialog(getParentFrame(),pathEditor, 50, 50);
            btOpenIcon.setText(((String)pathEditor.getValue()).replace('\\','/'));
            treeLevelAttributes[selectedLevel].setOpenIconPath(btOpenIcon.getText());
         }
         

   // As in itemStateChanged, the edited array is copied level by level into a new one before it is
   // handed back, which also refreshes the panel.
   TreeLevelAttributes[] ta=  new TreeLevelAttributes[treeLevelAttributes.length];
    for(int i=0;i<ta.length;i++) {
        ta[i]=(TreeLevelAttributes) treeLevelAttributes[i].clone();
    }

    owner.setValue(ta);


  }


   /**
    * Walks up the container chain to the enclosing Frame, which owns the dialogs; the panel must
    * be shown inside a Frame for this loop to end.
    */
   public Frame getParentFrame() {
    Container c=this;
    while (!(c instanceof Frame)) c=c.getParent();
    return (Frame)c;
  }

}

}
