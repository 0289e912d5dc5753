package com.ibm.mask.imask;

import java.io.Serializable;

/**
* The value representing the editable (primary masking) character.
*/
public class EditableCharacter implements Serializable 
{
	/**
	 * Constructor - EditableCharacter
	 */
	public EditableCharacter() {
		this('_');
	}
	/**
	 * Private, so the only values the class can hold are '_' and ' '.
	 */
	private EditableCharacter(char c) {
		super();
		maskCharacter = c;
	}
	/**
	 * Constructor - EditableCharacter with param representing character value.
	 * @param String containing "BLANK" or "UNDERSCORE".
	 */
	public EditableCharacter(String s) {
		this(toChar(s));
	}
	
    public boolean equals(Object o) 
    {
        if (o == null || !(o instanceof EditableCharacter)) return false;
        else
            return (maskCharacter == ((EditableCharacter)o).charValue());
    }
	/** Same hash code for all EditableCharacters because there are only two options.
	 * Needed to work with a Hashtable of EditableCharacter.
	 * @return int In this case, always returns 0 
	 */
	public int hashCode(){
		// A constant hash stays consistent with equals, which compares only the character.
		return 0;
	}
	
	private static char toChar(String s) {
		char mc ='_';
		// Null or "UNDERSCORE" gives '_'; every other string, including "BLANK" or a misspelling,
		// gives ' '.
		if (s == null || s.equals("UNDERSCORE"))
			mc = '_';
		else
			mc = ' ';
		return mc;
	}
	
	/**
	 * @return String String representing the value of this EditableCharacter (i.e. "BLANK" or "UNDERSCORE") 
	 */

	public String toString() {
		String s = "BLANK";
		if (maskCharacter == ' ')
			s = "BLANK";
		else
			s = "UNDERSCORE";
		return s;
	}

	public static EditableCharacter valueOf(String s) {		
		// Returns a new instance, not BLANK or UNDERSCORE, so compare with equals rather than ==.
		return new EditableCharacter(toChar(s));
	}

	public char charValue()
	{
		return maskCharacter;
	}

	/**
	* The ' ' EditableCharacter
	*/
	public final static EditableCharacter BLANK = new EditableCharacter(' ');
	/**
	* The '_' EditableCharacter
	*/
	public final static EditableCharacter UNDERSCORE = new EditableCharacter('_');

	private char maskCharacter;
}
