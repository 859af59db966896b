/*
 * Edits a Locale property by its display name, drawing on static arrays that list every available
 * locale, with the same index across all arrays naming the same locale. The constructor fills the
 * display names, and setAsText and getAsText map a name to the locale at its index and back.
 * getJavaInitializationString emits a Java expression that rebuilds the current locale. The arrays
 * are shared by all instances and refilled by each constructor.
 */
package com.cydevia.editors;

import java.beans.PropertyEditorSupport;
import java.util.Locale;

public class LocaleEditor extends PropertyEditorSupport {
    /**
     * The other arrays are sized from this one, and index i in each of them refers to this array's
     * locale i.
     */
    static final Locale[] m_Locale = Locale.getAvailableLocales();
    static final String[] m_strInit = new String[m_Locale.length];
    static final String[] m_strDisplay = new String[m_Locale.length];
    static final Locale[] m_nValues = m_Locale;

    /**
     * Display names are rendered in the JVM's default locale at construction time, overwriting
     * what any earlier instance stored.
     */
    public LocaleEditor() {
        for ( int i = 0 ; i < m_Locale.length  ; i++ )
            m_strInit[i] = m_Locale[i].getDisplayName().toUpperCase();

        for ( int i = 0 ; i < m_Locale.length  ; i++ ) 
            m_strDisplay[i] = m_Locale[i].getDisplayName();
    }


    protected String strJavaInitializationStringPrefix = "";

    /**
     * For example, a value with language "fr" and country "CA" and no script or variant yields new
     * java.util.Locale("fr","CA").
     */
    public String getJavaInitializationString() {
        Locale[] nValues = m_nValues;
        String[] strDisplay = m_strDisplay;
        Locale value = (Locale) getValue();
        String strJavaInitializationString = "";
        
        // Chooses the form by the value's content: a language tag when a script is present, the
        // three-argument constructor when a variant is present, otherwise language and country.
        if (value != null) {
            // Only a language tag carries the script, so a locale that has one is built from it.
            if(value.getScript().length() > 0)
                strJavaInitializationString = "java.util.Locale.forLanguageTag(\""+value.toLanguageTag()+"\")";
            else if(value.getVariant().length() > 0)
                strJavaInitializationString = "new java.util.Locale(\""+value.getLanguage()+"\",\""+value.getCountry()+"\",\""+value.getVariant()+"\")";
            else strJavaInitializationString = "new java.util.Locale(\""+value.getLanguage()+"\",\""+value.getCountry()+"\")";

        }
        else {
            // With no value, the default locale is emitted instead, and only its variant decides
            // between the two constructor forms.
            Locale defaultLocale = Locale.getDefault();
            if(defaultLocale.getVariant().length() > 0)
                strJavaInitializationString = "new java.util.Locale(\""+defaultLocale.getLanguage()+"\",\""+defaultLocale.getCountry()+"\",\""+defaultLocale.getVariant()+"\")";
            else strJavaInitializationString = "new java.util.Locale(\""+defaultLocale.getLanguage()+"\",\""+defaultLocale.getCountry()+"\")";

        }

        // The prefix is empty unless a subclass sets it.
        return strJavaInitializationStringPrefix + strJavaInitializationString;
    }


    /**
     * Returns a copy, so callers cannot alter the shared display names.
     */
    public String[] getTags() {
        return m_strDisplay.clone();
    }

    @Override
    public void setAsText(String text) {
        String strDisplay[] = m_strDisplay;
        Locale nValues[] = m_nValues;

        // Both sides are lowercased, so "english" selects the locale shown as "English". A null
        // text throws NullPointerException here.
        text = text.toLowerCase();

        // The first equal display name wins, and if none matches, the current value is left
        // unchanged.
        for (int i = 0; i < strDisplay.length; i++) {
            if (strDisplay[i].toLowerCase().equals(text)) {
                // The stored value is the matched locale itself, script and extensions included.
                setValue(nValues[i]);
                return;
            }
        }
    }

    @Override
    public String getAsText() {
        String strDisplay[] = m_strDisplay;
        Locale nValues[] = m_nValues;
        Locale value = (Locale) getValue();

        if ( value != null ) {
            for ( int i = 0 ; i < nValues.length ; i++ ) {
                if ( value.equals ( nValues[i] ) )
                    return strDisplay[i];
            }
        }
        // A null value, or one that is not among the available locales, shows as the first
        // locale's display name.
        return strDisplay[0];
    }
}
