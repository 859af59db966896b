package com.cydevia.editors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;

/**
 * AWT panel with a border style (NONE draws nothing) and an optional backdrop logo.
 */
public class BorderedPanel
  extends Panel
{

  public static final int NONE = 0;

  public static final int FRAME = 1;

  public static final int RAISED = 2;

  public static final int SUNKEN = 3;

  private int borderWidth;

  private int borderStyle;

  private Color borderColor;

  private Dimension fixedSize;
  
  private Image logo;

  public BorderedPanel(LayoutManager nullLayout)
  {
 		super(nullLayout);
  }


  public Dimension getPreferredSize()
  {
    // fixedSize takes precedence; otherwise a logo sets the size to 110x73 plus the border on both
    // sides, e.g. border 2 gives 114x77.
    Dimension min = super.getPreferredSize();
	if(fixedSize!=null){
	  min.width = fixedSize.width;
	  min.height = fixedSize.height;
	}else{
	  if (logo != null) {
     min.width = 110 + 2 * borderWidth; //because we want to have atleast a image size of the backdrop logo
     min.height = 73 + 2 * borderWidth; //it might now be the same as the panel may only show a part of it in the edit mode
    }
	}
    return min;
  }


  /**
   * Insets of the border width so children do not overlap the border.
   */
  public Insets getInsets()
  {	
    // Equal insets on every side keep children off the border.
    return new Insets(borderWidth, borderWidth, borderWidth, borderWidth);
  }

	  /**
	   * Draw a bordered rectangle.
	   */
	  public void drawBorder(Graphics gfx, int x, int y, int width, int height)
	  {
		// Restored at the end so the caller's drawing color is unchanged.
		Color oldColour = gfx.getColor();
	    if (borderColor == null)
	    {
	      gfx.setColor(getForeground());
	    }
	    else
	    {
	      gfx.setColor(borderColor);
	    }
	    if (borderStyle == FRAME)
	    {
	      for (int i = 0; i < borderWidth; i++)
	      {
	        // Nested one-pixel rectangles, borderWidth of them; drawRect covers width+1 pixels, so
	        // width 100 and i=1 draws 97, filling x+1 to x+98.
	        gfx.drawRect(x + i, y + i, width - i - i - 1, height - i - i - 1);
	      }
	    }
	    else if(borderStyle == RAISED){
	       int h = height;
	       int w = width;
	       // RAISED and SUNKEN are always two pixels deep, whatever borderWidth is; the translate
	       // is undone below.
	       gfx.translate(x, y);
	       // Raised uses lighter top and left edges and darker bottom and right edges; SUNKEN
	       // swaps them.
	       gfx.setColor(getBackground().brighter().brighter());
	       gfx.drawLine(0, 0, 0, h-1);
	       gfx.drawLine(1, 0, w-1, 0);
	       gfx.setColor(getBackground().brighter());
	       gfx.drawLine(1, 1, 1, h-2);
	       gfx.drawLine(2, 1, w-2, 1);
	       gfx.setColor(getBackground().darker().darker());
	       gfx.drawLine(1, h-1, w-1, h-1);
	       gfx.drawLine(w-1, 1, w-1, h-2);
	       gfx.setColor(getBackground().darker());
	       gfx.drawLine(2, h-2, w-2, h-2);
	       gfx.drawLine(w-2, 2, w-2, h-3);
	       gfx.translate(-x, -y);
	    }else if(borderStyle == SUNKEN){
	       int h = height;
	       int w = width;
	       gfx.translate(x, y);
	       gfx.setColor(getBackground().darker());
	       gfx.drawLine(0, 0, 0, h-1);
	       gfx.drawLine(1, 0, w-1, 0);
	       gfx.setColor(getBackground().darker().darker());
	       gfx.drawLine(1, 1, 1, h-2);
	       gfx.drawLine(2, 1, w-2, 1);
	       gfx.setColor(getBackground().brighter().brighter());
	       gfx.drawLine(1, h-1, w-1, h-1);
	       gfx.drawLine(w-1, 1, w-1, h-2);
	       gfx.setColor(getBackground().brighter());
	       gfx.drawLine(2, h-2, w-2, h-2);
	       gfx.drawLine(w-2, 2, w-2, h-3);
	       gfx.translate(-x, -y);
	    }
	    gfx.setColor(oldColour);
	  }

	  	  
		public BorderedPanel( String logofile) {
			super((LayoutManager) null);
			// instantiate the logo image for the backdrop
			 try{
			 // Loads the named logo file beside this class and blocks until it is loaded; any
			 // exception is swallowed, so the panel is still built.
			 logo = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(logofile));
			 MediaTracker mt = new MediaTracker(this);
			 mt.addImage(logo,0);
			 mt.waitForAll();
			}catch(Exception e){}
		}
		
		
		public void setBorderWidth( int width){
			this.borderWidth = width;
		}
		
		public void setFixedSize( Dimension d){
			this.fixedSize = d;
		}
		
		
		public void setBorderColor( Color c){
			this.borderColor = c;
		}
		
		
		 public void paint(Graphics gfx) {
		
			super.paint(gfx);
			
			// paint the logo for the backdrop editor
			int x = 0;
			int y = 0;
			int w = getSize().width;
			int h = getSize().height;
      
      if (logo != null)
      {
        logo.getWidth(this);
        logo.getHeight(this);
       
        // The logo is stretched to the whole panel; the border is drawn afterwards, on top of it.
        gfx.drawImage(logo, x, y, w , h , this);
      }
      
		  
		  drawBorder(gfx, x,y, w, h);

  		}

	public void setBorderStyle( int borderStyle){
			this.borderStyle = borderStyle;
		}
		
}
