package com.ibm.mask.imask;

/**
 *  Thrown by IMask.setData when the data holds a character that the mask does
 *  not accept, or is longer than the mask.
 */
public
class IMaskInvalidInputException extends Exception
{
    
    /**
     * Creates a new IMaskInvalidInputException with the specified message.
     */
    public IMaskInvalidInputException( String message ) {
        super( message );
    }
    
}
