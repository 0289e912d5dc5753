/*
 * Editable mask position that accepts letters only, not digits; its mask character is '?'.
 */
package com.ibm.mask.imask;

import java.io.Serializable;

class AlphabeticCharacter extends MaskCharacter 
	implements Serializable
{
	public boolean isEditable()
	{
		return true;
	}

	public boolean isMatch(char character)
	{
		return Character.isLetter(character);
	}

	public char maskChar()
	{
		return '?';
	}
}
