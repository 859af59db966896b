/*
 * Turns an int[] property value into Java source text; {1,2} gives new int[]{1,2} and an empty
 * array gives new int[]{}.
 */
package com.cydevia.editors;

import java.beans.PropertyEditorSupport;

public class IntegerArrayEditor extends PropertyEditorSupport {

  public String getJavaInitializationString() {
    int[] ia = (int[])getValue();
    String strRet = "new int[]{";
    
    for (int i = 0; i < ia.length; i++) {
      if (i == 0)
        strRet += "" + ia[i];
      else
        strRet += "," + ia[i];
    }
    strRet += "}";
    
    return strRet;
   }
}
