package com.ibm.mask.imask;

import java.io.Serializable;

/**
 * NumericCharacter is a MaskCharacter subclass which produces a 
 * match on input characters based on whether or not they are numeric.
 */
class NumericCharacter extends MaskCharacter implements Serializable
{
    /**
     * Construct a MaskCharacter subclass which produces a 
     * match on input characters based on whether or not they are all
     * numeric.
     */
    NumericCharacter()
    {
    }

    /**
     * Returns true.
     * @return boolean  true
     */
    public boolean isEditable()
    {
        return true;
    }

    /**
     * Returns true if the input character is a numeric character.
     * @return boolean      true if the input character is numeric.
     * @param inputChar char
     */
    public boolean isMatch(char inputChar)
    {
        // Character.isDigit accepts any Unicode decimal digit, such as Arabic-Indic digits, not
        // only 0-9.
        return Character.isDigit(inputChar);
    }

    /**
     * Returns the masking character '#'
     * @return char the masking character '#'
     */
    public char maskChar()
    {
        // '#' is the mask letter MaskString maps to this class, so matchType('#', i) is true at
        // these positions.
        return '#';
    }
}
