package com.ibm.mask.imask;

/**
 * MaskCharacter is the base of the masking character kinds. MaskString holds
 * one per mask position and asks it whether that position is editable, which
 * input characters it accepts and which mask letter it stands for.
 */
abstract class MaskCharacter
{
    /**
     * Returns true if the user can type into a position of this kind.
     * @return boolean  true if the position is editable
     */
    public abstract boolean isEditable();

    /**
     * Returns true if the input character is accepted by this kind.
     * @return boolean      true if the input character matches.
     * @param inputChar char
     */
    public abstract boolean isMatch(char inputChar);

    /**
     * Returns the mask letter of this kind.
     * @return char the masking character
     */
    public abstract char maskChar();
}
