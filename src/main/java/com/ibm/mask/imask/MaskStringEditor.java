package com.ibm.mask.imask;

import java.beans.PropertyEditorSupport;

/**
 * MaskStringEditor extends PropertyEditorSupport and provides a property editor for
 * the mask string of IMask objects. This editor will produce Java code which
 * produces the configured mask string.
 */
public class MaskStringEditor extends PropertyEditorSupport
{
    /**
     * This method retrieves the java initialization code that will produce
     * the currently configured mask string.
     * @return String The java init code that will produce the property of this 
     * Editor.
     */
    public String getJavaInitializationString()
    {
        // The value is taken to be a String holding the raw mask, escapes included.
        String rtrn = ( String ) getValue();
        StringBuffer javaStringCode = new StringBuffer();
        char backSlash = '\\';

        for ( int i = 0; i < rtrn.length(); i ++ )
        {
            // Each backslash is doubled so the generated literal compiles back to the same mask.
            // For example, the mask \#### becomes "\\####" in source.
            if ( rtrn.charAt( i ) == backSlash )
            {
                javaStringCode.append( backSlash );
            }

            javaStringCode.append( rtrn.charAt(i) );
        }

        rtrn = javaStringCode.toString();

        return( "\"" + rtrn + "\"" );
    }
    
   /**
    * If the object supports one of the string forms, it should implement this 
    * method to set the value by an expression in the string form. 
    * @param value java.lang.String
    */
    public void setAsText(String value)
    {
        // The text is stored as is, without parsing or validation.
        setValue(value);
    }
}
