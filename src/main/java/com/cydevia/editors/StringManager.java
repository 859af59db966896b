package com.cydevia.editors;

import java.util.StringTokenizer;

/**
  * This class contains various string utility methods
  */
public class StringManager
{
  /**
    * Replaces any run of the delimiter characters with the specified string
    * @param strIn	    The input string
    * @param delims	    The delimiter characters
    * @param strReplace	String for replacement
    * @return: The output string
    */
  public static String replaceInString(String strIn, String delims, String strReplace)
  {
    if (strIn == null) return null;

    // Runs of delimiters collapse into one strReplace, and leading or trailing delimiters are
    // dropped. "a,,b," with "," and "-" gives "a-b", and empty input gives "".
    StringTokenizer tok1 = new StringTokenizer(strIn, delims);
    String strOut = "";
    int n = tok1.countTokens();
    for (int i = 0; i < n - 1; i++)
    {
      strOut += tok1.nextToken();
      strOut += strReplace;
    }
    // Explicitly grab the last token to make sure that there are no
    // breaks at the end of the string
    if (n > 0) strOut +=  tok1.nextToken();
    return strOut;
  }

  public static String makeInitStr(String line)
  {
    // Each run of backslashes becomes exactly two, e.g. C:\dir\f becomes C:\\dir\\f.
    return replaceInString(line, "\\", "\\\\");
  }
}
