package com.cydevia.editors;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This class is a utility function for centering text within the current
 * font height and bounding rectangle.
 */
public class TextCenterer
{
  /**
    * Center the given string within the given graphics context specifying
	 * if centered either one of horizontally or vertically or both
    */
  public static void centerText(Graphics g, Rectangle rectSrc, String strText,
										  boolean bHorizontal, boolean bVertical)
  {
	 FontMetrics m = g.getFontMetrics();

	 int nHorizontal     = 0;
	 int nVertical       = 0;
	 if (bHorizontal)
		 nHorizontal 	  = (rectSrc.width - m.stringWidth(strText)) / 2;
	 if (bVertical)
	 	 nVertical        = (rectSrc.height + m.getMaxAscent() - m.getMaxDescent()) / 2;
	 else
	 	 nVertical        = m.getMaxAscent();
	 g.drawString(strText, rectSrc.x + nHorizontal, rectSrc.y + nVertical);
  }

  public static void centerBoth(Graphics g, Rectangle rectSrc, String strText)
  {
	  	  centerText(g, rectSrc, strText, true, true);
  }
  
  public static void centerHorz(Graphics g, Rectangle rectSrc, String strText)
  {
	  	  centerText(g, rectSrc, strText, true, false);
  }
  
  public static void centerVert(Graphics g, Rectangle rectSrc, String strText)
  {
	  	 centerText(g, rectSrc, strText, false, true);
  }
  
  public static void centerNone(Graphics g, Rectangle rectSrc, String strText)
  {
	  	 centerText(g, rectSrc, strText, false, false);
  }
}
