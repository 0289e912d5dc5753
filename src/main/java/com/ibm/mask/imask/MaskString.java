package com.ibm.mask.imask;

import java.io.Serializable;
import java.util.Arrays;

/**
 * MaskString represents a masking string, and the associated collection of 
 *  MaskCharacter classes represented by that mask string. The mask string represents
 * a collection of masking characters and static characters as well as escapes.
 * MaskString will be used as a 'helper' for the IMask class and will allow an
 * API for querying particular locations within the masking string for a
 * corresponding masking character
 */
class MaskString implements Serializable
{
    // preset mask character sets
    private static final int NUMERIC_CHAR       = 0;
    /**
     * These constants index maskCharacterUsed. The entry holds the first position of the current
     * mask that received that kind, or -1 while none has.
     */
    private static final int ALL_CHAR           = 1;
    private static final int ALPHA_NUM_CHAR     = 2;
    private static final int ALPHA_BETA_CHAR    = 3;
    private static final int UPPER_CHAR         = 4;
    private static final int LOWER_CHAR         = 5;
    private static final int STATIC_CHAR        = 6;
    private static final int EXT_ALPHA_NUM_CHAR = 7;

    /**
     * mCharacter must be set before setMask, which writes it into the display string for every
     * non-static position.
     */
    public MaskString(String mask, char mCharacter)
    {
    	this.mCharacter = mCharacter;
        setMask( mask );
    }

    /**
     * charAt will return the masking character at the specified index
     * location
     * @return char The character at that location
     * @param index The location
     */
    public char charAt(int index)
    {
        // index is a mask position from 0 to the number of positions minus 1, not an offset into
        // the raw mask string, because escapes shift the two apart.
        return ( maskCharacter[index].maskChar() );
    }

    /**
     * Returns true if the mask character at that position is editable
     * @param index int The location for which we test
     * @return boolean true if the masking character is editable
     */
    public boolean isEditable(int index)
    {
        return( maskCharacter[index].isEditable() );
    }


    /**
     * Takes a mask string and returns the number of characters according
     * to the specifications of the mask string
     * @param mask String
     * @return int
     */
    private int length(String mask)
    {
        // This counts mask positions, not raw characters. A backslash and the character after it
        // count as one position, so "\#(###)" has 7 characters but 6 positions.
        int length = 0;

        try
        {
            for ( int i = 0; i < mask.length(); i++ )
            {
                if ( mask.charAt( i ) == '\\' )
                    i ++;
                length++;
            }
        }

        catch ( StringIndexOutOfBoundsException ex )
        {
        }

        return( length );
    }

    /**
     * matches will indicate whether the passed character is accepted by the
     * mask character located at the passed location.
     * @param inputChar char The character to check
     * @param index int The location
     * @return boolean True if the character matches
     */
    public boolean matches(char inputChar, int index)
    {
        return ( maskCharacter[index].isMatch(inputChar) );
    }

    /**
     * matchType will indicate that the passed character matches the type that
     * is located at the passed location.
     * @param type char The character to check
     * @param index int The location to be checked
     * @return boolean True if the character matches.
     */
    public boolean matchType(char type, int index)
    {
        return ( maskCharacter[index].maskChar() == type );
    }

    /**
     * Sets the mask string to the passed argument. This
     * will allow this particular instance to take on a pretty
     * volatile definition.
     */
    public void setMask(String mask)
    {
        // This builds one MaskCharacter per position plus a display string. Non-static positions
        // show mCharacter and static positions show their literal. For example, "(###)" with '_'
        // becomes "(___)", and "\##" becomes "#_".
        int maskCounter = 0;
        StringBuffer workBuffer = new StringBuffer();

        actualMask = mask;
        maskCharacter = new MaskCharacter[length(mask)];
        Arrays.fill( maskCharacterUsed, -1 );

        for ( int i = 0; i < mask.length(); i ++ )
        {
            char sChar = mCharacter;

            switch ( mask.charAt( i ) )
            {
                case '#':

                    // One instance per kind is shared by every position of that kind. Later
                    // positions copy the reference stored at the first position recorded in
                    // maskCharacterUsed.
                    if ( maskCharacterUsed[NUMERIC_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new NumericCharacter();
                        maskCharacterUsed[NUMERIC_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[NUMERIC_CHAR]];
                    }
                break;

                case '&':

                    if ( maskCharacterUsed[ALL_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new AllCharacter();
                        maskCharacterUsed[ALL_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[ALL_CHAR]];
                    }
                break;

                case 'A':

                    if ( maskCharacterUsed[ALPHA_NUM_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new AlphaNumericCharacter();
                        maskCharacterUsed[ALPHA_NUM_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[ALPHA_NUM_CHAR]];
                    }
                break;

                case '?':

                    if ( maskCharacterUsed[ALPHA_BETA_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new AlphabeticCharacter();
                        maskCharacterUsed[ALPHA_BETA_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[ALPHA_BETA_CHAR]];
                    }
                break;

                case 'U':

                    if ( maskCharacterUsed[UPPER_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new UpperCaseCharacter();
                        maskCharacterUsed[UPPER_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[UPPER_CHAR]];
                    }
                break;

                case 'L':

                    if ( maskCharacterUsed[LOWER_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new LowerCaseCharacter();
                        maskCharacterUsed[LOWER_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[LOWER_CHAR]];
                    }
                break;

                // There is no break here on purpose. Falling through into default makes the
                // escaped character a static literal, even a letter such as 'A' or '#'.
                case '\\':
                    i ++;

                default:

                    try
                    {
                        // sChar is replaced only on this path; every other case keeps mCharacter
                        // as the displayed character.
                        sChar = mask.charAt(i);
                    }
                    catch ( StringIndexOutOfBoundsException ex )
                    {
                        maskString = workBuffer.toString();
                        return;
                    }
                    catch (Exception e)
                    {
                        return;
                    }


                    if ( maskCharacterUsed[STATIC_CHAR] == -1 )
                    {
                        maskCharacter[maskCounter] = new NonEditable();
                        maskCharacterUsed[STATIC_CHAR] = maskCounter;
                    }

                    else
                    {
                        maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[STATIC_CHAR]];
                    }
                break;

                // Case order does not matter after default, since default is only taken for
                // characters no case names.
                case 'E':

                        if ( maskCharacterUsed[EXT_ALPHA_NUM_CHAR] == -1 )
                        {
                                maskCharacter[maskCounter] = new ExtendedAlphaNumericCharacter();
                                maskCharacterUsed[EXT_ALPHA_NUM_CHAR] = maskCounter;
                        }
                        else
                        {
                                maskCharacter[maskCounter] = maskCharacter[maskCharacterUsed[EXT_ALPHA_NUM_CHAR]];
                        }
                break;
            }

            // This advances once per position, so an escape pair fills one slot, matching the
            // count from length().
            maskCounter++;
            workBuffer.append( sChar );
        }

        // Didn't throw an exception and got to the end
        maskString = workBuffer.toString();
    }

    /**
     * toString will provide a string which represents this mask string
     * @return String This method will return a string which represents this mask
     * string.
     */
    public String toString()
    {
        // This returns the display string, not the raw mask, which stays in actualMask.
        return( maskString );
    }

    private char mCharacter;
    private int maskCharacterUsed[] = { -1, -1, -1, -1, -1, -1, -1, -1 };
    private MaskCharacter maskCharacter[];
    private String actualMask;
    private String maskString;
}
