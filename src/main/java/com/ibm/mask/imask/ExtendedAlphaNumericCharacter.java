package com.ibm.mask.imask;

import java.io.Serializable;

/**
* Extended AlphaNumericCharacter
*/
class ExtendedAlphaNumericCharacter extends MaskCharacter 
	implements Serializable 
{
	/**
	* @return true because alphaNumeric character is editable.
	*/
	public boolean isEditable()
	{
		return true;
	}
	
	/**
	* @param char the character check for match
	*/
	public boolean isMatch(char c)
	{
		if (Character.isLetterOrDigit(c))
			return true;
		
		if (c == '$' || c == '\u00A3')
			return true;
		
		if (c == '%' || c == '&' || c == '?')
			return true;
		
		if (c == '*' || c == '-' || c == '_' || c == '\u00A7')
			return true;
			
		if (c == '@' || c == '[' || c == ']' || c == '{' || c == '}')
			return true;
			
		if (c == '(' || c == ')')
			return true;
			
		if (c == '/' || c == '|' || c == '~' )
			return true;
			
		// Any other character, such as a space, '.', ',' or '#', is rejected.
		return false;
	}

	/**
	* @return char the extended alphaNumeric MaskCharacter
	*/
	public char maskChar()
	{
		return 'E';
	}
}
