/*
 * Editable mask position that accepts any letter or digit; its mask character is 'A'.
 */
package com.ibm.mask.imask;

import java.io.Serializable;

class AlphaNumericCharacter extends MaskCharacter 
	implements Serializable 
{
	public boolean isEditable()
	{
		return true;
	}

	public boolean isMatch(char character)
	{
		return Character.isLetterOrDigit(character);
	}

	public char maskChar()
	{
		return 'A';
	}
}
