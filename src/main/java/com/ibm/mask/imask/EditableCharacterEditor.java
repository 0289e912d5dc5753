/*
 * Bean property editor that maps EditableCharacter values to and from the tags BLANK and
 * UNDERSCORE, and to Java source naming the matching shared constant.
 */
package com.ibm.mask.imask;

import java.beans.PropertyEditorSupport;

public class EditableCharacterEditor extends PropertyEditorSupport {

	EditableCharacter o = EditableCharacter.UNDERSCORE;

	public String getAsText() {
		String s = null;
		EditableCharacter o = null;
		o = (EditableCharacter)getValue();
		// Equality compares the stored character, so any value not holding '_' reads as BLANK.
		if (o.equals(EditableCharacter.UNDERSCORE)) {			
			s = "UNDERSCORE";
		}else{
			s = "BLANK";
		}
		return s;
	}


	public String getJavaInitializationString() {
		String s = null;
		EditableCharacter o = null;
		o = (EditableCharacter)getValue();
		// The fallback is the reverse of getAsText: only a value holding ' ' yields BLANK.
		if (o.equals(EditableCharacter.BLANK)){
			s = "com.ibm.mask.imask.EditableCharacter.BLANK";
		}else {
			s = "com.ibm.mask.imask.EditableCharacter.UNDERSCORE";
		}
		return s;
	}




	public String[] getTags() {
		String[] s = { "BLANK", "UNDERSCORE" };
		return s;
	}



	/**
	 * Method setAsText
	 * @param text
	 * @exception IllegalArgumentException
	 */
	public void setAsText(String text) throws IllegalArgumentException {

		EditableCharacter o = null;

		// Matching is exact and case-sensitive, so text such as "blank" throws.
		if (text.equals("BLANK")){
			o = EditableCharacter.BLANK;
		} else if (text.equals("UNDERSCORE")) {
			o = EditableCharacter.UNDERSCORE;
		} else {
			throw new IllegalArgumentException(text);
		}

		setValue(o);
	}

}
