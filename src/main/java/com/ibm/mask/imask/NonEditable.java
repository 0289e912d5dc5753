package com.ibm.mask.imask;

import java.io.Serializable;

/**
 * NonEditable is the MaskCharacter subclass of the static (literal)
 * positions of a mask. The user cannot type into them.
 */
class NonEditable extends MaskCharacter implements Serializable
{
    /**
     * Construct a MaskCharacter subclass for static positions.
     */
    NonEditable()
    {
    }

    /**
     * Returns false.
     * @return boolean  false
     */
    public boolean isEditable()
    {
        return false;
    }

    /**
     * Returns false, since no input character is written to a static position.
     * @return boolean      false
     * @param inputChar char
     */
    public boolean isMatch(char inputChar)
    {
        return false;
    }

    /**
     * Returns the escape character '\'
     * @return char the escape character '\'
     */
    public char maskChar()
    {
        // The escape character never stands for a position, so matchType with a mask letter is
        // false at static positions.
        return '\\';
    }
}
