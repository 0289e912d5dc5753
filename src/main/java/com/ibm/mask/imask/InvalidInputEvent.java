package com.ibm.mask.imask;

import java.util.EventObject;

/**
 *  InvalidInput Events indicate that the user has input an unmaskable character
 *  and should provide feedback to the user that the input is invalid.
 */
public
class InvalidInputEvent extends EventObject
{
    
    /**
     * The rejected character is fixed at construction; there is no setter.
     */
    private char inputChar;
    
    /**
     * Creates a new InvalidInputEvent with the specified source
     * object and unmaskable character.
     */
    public InvalidInputEvent( Object source, char inputChar ) {
        // EventObject rejects a null source with IllegalArgumentException.
        super( source );
            this.inputChar = inputChar;
    }
    
    /**
     * The unmaskable character that caused the InvalidInputEvent.
     */
    public char
    getInputChar() {
        return inputChar;
    }
    
}
