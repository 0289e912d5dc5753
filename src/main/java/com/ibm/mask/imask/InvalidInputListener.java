package com.ibm.mask.imask;

import java.util.EventListener;

/**
 *  The listener interface for receiving InvalidInputEvents, sent when the user
 *  keys a character that the mask does not accept.
 */
public
interface InvalidInputListener extends EventListener
{
    
    /**
     * Invoked when an unmaskable character is entered.
     */
    public void
    invalidCharacterEntered( InvalidInputEvent evt );
    
}
