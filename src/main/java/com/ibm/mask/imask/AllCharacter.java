package com.ibm.mask.imask;

import java.io.Serializable;

/**
 * AllCharacter is a MaskCharacter subclass which produces a 
 * match on any input character.
 */
class AllCharacter extends MaskCharacter implements Serializable
{
    /**
     * Construct a MaskCharacter subclass which produces a 
     * match on any input character.
     */
    AllCharacter()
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
     * Returns true for every input character.
     * @return boolean      true
     * @param inputChar char
     */
    public boolean isMatch(char inputChar)
    {
        return true;
    }

    /**
     * Returns the masking character '&'
     * @return char the masking character '&'
     */
    public char maskChar()
    {
        // '&' is the mask letter MaskString maps to this class, so matchType('&', i) is true at
        // these positions.
        return '&';
    }
}
