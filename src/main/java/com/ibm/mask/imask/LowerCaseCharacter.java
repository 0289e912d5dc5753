package com.ibm.mask.imask;

import java.io.Serializable;

/**
 * LowerCaseCharacter is a MaskCharacter subclass which produces a 
 * match on input characters based on whether or not they are lower
 * case characters.
 */
class LowerCaseCharacter extends MaskCharacter implements Serializable
{
    /**
     * Construct a MaskCharacter subclass which produces a 
     * match on input characters based on whether or not they are
     * lower case.
     */
    LowerCaseCharacter()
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
     * Returns true if the input character is a lower case character.
     * @return boolean      true if the input character is a lower case character.
     * @param inputChar char
     */
    public boolean isMatch(char inputChar)
    {
        // Character.isLowerCase follows Unicode categories, so accented lower-case letters match
        // as well as a-z. Digits, punctuation and upper case never match.
        return Character.isLowerCase(inputChar);
    }

    /**
     * Returns the masking character 'L'
     * @return char the masking character 'L'
     */
    public char maskChar()
    {
        // This is the same letter MaskString maps to this class, so matchType('L', i) is true at
        // these positions.
        return 'L';
    }
}
