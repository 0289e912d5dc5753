package com.ibm.mask.imask;

import java.io.Serializable;

/**
 * UpperCaseCharacter is a MaskCharacter subclass which produces a 
 * match on input characters based on whether or not they are upper
 * case character.
 */
class UpperCaseCharacter extends MaskCharacter implements Serializable
{
    /**
     * Construct a MaskCharacter subclass which produces a 
     * match on input characters based on whether or not they are
     * upper case.
     */
    UpperCaseCharacter()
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
     * Returns true if the input character is a upper case character.
     * @return boolean      true if the input character is a upper case character.
     * @param inputChar char
     */
    public boolean isMatch(char inputChar)
    {
        // Character.isUpperCase follows Unicode categories, so accented capitals match as well as
        // A-Z. Digits and punctuation never match.
        return Character.isUpperCase(inputChar);
    }

    /**
     * Returns the masking character 'U'
     * @return char the masking character 'U'
     */
    public char maskChar()
    {
        // 'U' is the mask letter MaskString maps to this class, so matchType('U', i) is true at
        // these positions.
        return 'U';
    }
}
