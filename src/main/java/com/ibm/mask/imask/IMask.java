package com.ibm.mask.imask;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * The IMask class is a mask-validated JTextField component. It checks every character
 * keyed by the user and beeps if an incorrect character is pressed. If the error is found
 * during the processing of a call to setData, an IMaskInvalidInputException is thrown.
 * The class also generates an InvalidInputEvent if any invalid character is entered by
 * the user.
 */
public class IMask extends JTextField
    implements KeyListener, FocusListener, Serializable {

    static class InternalDocument extends PlainDocument{

        private final IMask owner;

        public void insertString(int caret, String data, AttributeSet a)
        throws BadLocationException{
            // Typed or pasted text reaches the document only while the owning IMask has
            // insertStringValid set. When a mask is set, the key handlers lower it again on exit,
            // so masked edits go through super.setText from the template.
            if(owner.insertStringValid)
                super.insertString(caret, data, a);
        }

        public void remove(int caret, int length)
        throws BadLocationException{
            if(owner.insertStringValid)
                super.remove(caret, length);
        }

        InternalDocument(IMask ownerMask){
            super();
            owner = ownerMask;
        }

    }

    class TextEventFirer implements DocumentListener{

        IMask source;

        public void changedUpdate(DocumentEvent e){
            TextEvent te = new TextEvent(source, TextEvent.TEXT_VALUE_CHANGED);
            Vector l = source.getTextListeners();
            synchronized(this){
                Enumeration en = l.elements();
                while(en.hasMoreElements())
                {
                    TextListener listener = (TextListener)en.nextElement();
                    listener.textValueChanged(te);
                }
            }
        }

        public void insertUpdate(DocumentEvent e){
            TextEvent te = new TextEvent(source, TextEvent.TEXT_VALUE_CHANGED);
            Vector l = source.getTextListeners();
            synchronized(this){
                Enumeration en = l.elements();
                while(en.hasMoreElements())
                {
                    TextListener listener = (TextListener)en.nextElement();
                    listener.textValueChanged(te);
                }
            }
        }

        /**
         * Removals fire no TextEvent. A replacement through setText removes and then inserts, so
         * listeners still hear of it through insertUpdate, but a change that only removes text is
         * not reported.
         */
        public void removeUpdate(DocumentEvent e){
        }

        TextEventFirer(IMask tc){
            source = tc;
            source.getDocument().addDocumentListener(this);
        }
    }


    /**
     * Creates a new IMask component with 10 columns.
     */
    public IMask(){
        this("", 10);
    }

    /**
     * Creates a new IMask component with the specified number of columns.
     * @param columns Number of column required.
     */
    public IMask(int columns){
        this("", columns);
    }

    /**
     * Creates an IMask component with the specified mask character sequence, and 10 columns wide.
     * @param mask Mask characters.
     */
    public IMask(String mask){
        this(mask, 10);
    }

    /**
     * Creates an IMask component with the specified mask character sequence and the specified number of columns.
     * @param mask Mask characters.
     * @param columns Number of column required.
     */
    public IMask(String mask, int columns){
        this(null, mask, columns);
    }

    /**
     * Creates an IMask component with the specified document, mask characters, and number of columns.
     * @param document Document to be set as the model.
     * @param mask Mask characters.
     * @param columns Number of columns required.
     */
    public IMask(Document document, String mask, int columns){
        super(columns);
        if(document != null)
            setDocument(document);
        // setMask writes into the current document, so any supplied document has to be installed
        // first.
        if(mask != null)
            setMask(mask);
        setBackground(Color.white);
        // editableCharacter already holds UNDERSCORE here, so this call leaves the mask character
        // as is and only lowers insertStringValid when a mask is set.
        setMaskCharacter(UNDERSCORE);
        // Without a mask the field behaves as a plain JTextField, so the document must accept
        // typing from the start.
        if(actingAsJTextField)
            insertStringValid = true;
        addKeyListener(this);
        addFocusListener(this);
        // mouse events, so popup triggers can be swallowed
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        firer = new TextEventFirer(this);
    }

    /**
     * Registers an InvalidInputListener to the list.
     * @param listener InvalidInputListener to be added.
     */
    public synchronized void addInvalidInputListener(InvalidInputListener listener){
        // Null is rejected and duplicates are ignored.
        if(listener == null)
            throw new IllegalArgumentException();
        if(listeners == null)
            listeners = new Vector();
        if(!listeners.contains(listener))
            listeners.addElement(listener);
    }

    /**
     * Add the specified listener to receive text events from this IMask.
     * @param listener TextListener to be added.
     */
    public synchronized void addTextListener(TextListener listener){
        // Duplicates are ignored.
        if(textListeners == null)
            textListeners = new Vector(5);
        if(!textListeners.contains(listener))
            textListeners.addElement(listener);
    }

    private void blankCharacters(int first, int last){
        try{
            // Blanks editable positions in [first, last) and keeps literals; any exception ends
            // the loop early.
            for(int i = first; i < last; i++)
                if(maskString.isEditable(i))
                    template.setCharAt(i, maskCharacter);

        }
        catch(Exception exception) { }
    }

    protected Document createDefaultModel(){
        return new InternalDocument(this);
    }

    private void error(char input){
        // CR, LF and space neither beep nor fire an InvalidInputEvent, but the text is still
        // restored below.
        if(isBeepOnError() && input != '\r' && input != '\n' && input != ' ')
            Toolkit.getDefaultToolkit().beep();
        if(maskString != null){
            InvalidInputEvent evt = new InvalidInputEvent(this, input);
            if(input != '\r' && input != '\n' && input != ' ')
                throwEvent(evt);
            int caret = super.getCaretPosition();
            // Rewriting from the template discards anything in the document that the template does
            // not hold, and the caret is put back where it was.
            super.setText(template.toString());
            super.setCaretPosition(caret);
        }
    }

    public void focusGained(FocusEvent fevt){
        if(selectOn){
            // Putting the caret at the end and moving it back to 0 selects all text, with the
            // caret at the start.
            super.setCaretPosition(getText().length());
            super.moveCaretPosition(0);
        } else{
            // Collapses any selection at the caret.
            int caret = super.getCaretPosition();
            select(caret, caret);
        }
    }

    public void focusLost(FocusEvent fevt){
        int caret = super.getCaretPosition();
        // Collapses any selection at the caret.
        select(caret, caret);
    }

    /**
     * Gets the background colour of the IMask.
     * @return Background colour of the IMask.
     */
    public Color getBackground(){
        return background;
    }

    /**
     * Returns the data (the editable portion of the text) from the IMask.
     * @return Data (the editable portion of the text) from the IMask as a String.
     */
    public String getData(){
        // One character per editable position; literals are never included. A position still
        // holding the mask character reads as a space, so an unfilled field returns only spaces.
        if(maskString == null)
            return "";
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < maskString.toString().length(); i++)
            if(maskString.isEditable(i))
                if(template.charAt(i) == maskCharacter)
                    buffer.append(' ');
                else
                    buffer.append(template.charAt(i));

        return buffer.toString();
    }

    /**
     * Gets the document model for this IMask.
     * @return Document model for this IMask.
     */
    public Document getDocument(){
        // Never null: falls back to a lazily created InternalDocument.
        Document doc = super.getDocument();
        if(doc != null)
            return doc;
        if(defaultModel == null)
            defaultModel = createDefaultModel();
        return defaultModel;
    }

    /**
     * Gets the mask currently set on the IMask.
     * @return Mask currently set on the IMask.
     */
    public String getMask(){
        if(actualMask == null)
            return "";
        else
            return actualMask;
    }

    /**
     * Gets the mask character being used by the IMask.
     * @return Mask character being used by the IMask.
     */
    public EditableCharacter getMaskCharacter(){
        return editableCharacter;
    }

    Vector getTextListeners(){
        // Returns a copy, so listeners can register or unregister while an event is being
        // dispatched.
        return (Vector)textListeners.clone();
    }

    void handleKeyPress(KeyEvent evt){
        insertStringValid = true;
        if(isEditable() == false){
            insertStringValid = false;
            return;
        }
        if(maskString != null && maskString.toString().length() != 0){
            int keyCode = evt.getKeyCode();
            switch(keyCode){
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_END:
                // Caret-moving keys are left unconsumed so the default caret handling still runs.
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;

            case KeyEvent.VK_DELETE:
            case KeyEvent.VK_BACK_SPACE:
                // Delete and backspace are handled in keyPressed and keyTyped; consuming them
                // keeps the default editor action from changing the text.
                evt.consume();
                return;

            default:
                // Ctrl or Meta held
                if(evt.getModifiers() == InputEvent.CTRL_MASK || evt.getModifiers() == InputEvent.META_MASK){
                    if(actingAsJTextField == false)
                        insertStringValid = false;
                    return;
                }
                break;
            }
            char ch = evt.getKeyChar();
            int caret = getSelectionStart();
            // At the end of the template there is no position left to fill, so any key but
            // backspace is rejected.
            if(template.length() == caret && ch != '\b'){
                error(ch);
                evt.consume();
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;
            }
            int start = getSelectionStart();
            int end = getSelectionEnd();
            evt.consume();
            // The character goes to the first editable position at or after the start of the
            // selection (the caret when nothing is selected), so typing onto a literal lands after it.
            setNextCaretPosition(caret);
            // A selection is replaced: its editable positions are blanked before the new character
            // is written.
            blankCharacters(start, end);
            try{
                if(start != end && end != getData().length() && start != 0)
                    reduceCaretPosition = true;
                if(!validateInput(ch))
                    error(ch);
                reduceCaretPosition = false;
            }
            catch(Exception ignored){
                error(ch);
            }
            String mask = getMask();
            boolean allSame = true;
            char first = mask.charAt(0);
            for(int i = 1; i < mask.length(); i++){
                char next = mask.charAt(i);
                if(next == first)
                    continue;
                allSame = false;
                break;
            }

            if(allSame && start != end && end != getData().length() && start != 0){
                String temp = getData();
                StringBuffer buffer = new StringBuffer();
                for(int i = 0; i < temp.length(); i++)
                    if(temp.charAt(i) != ' ')
                        buffer.append(temp.charAt(i));

                try{
                    setData(buffer.toString());
                    setCaretPosition(start);
                }
                catch(IMaskInvalidInputException ignored) { }
            }
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        } else{
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        }
    }

    /**
     * Returns the status of the Beep on error flag.
     * @return Beep on error flag.
     */
    public boolean isBeepOnError(){
        return beepStatus;
    }

    /**
     * Returns the value of the Select On Focus flag.
     * @return Select On Focus flag value.
     */
    public boolean isSelectOnFocus(){
        return selectOn;
    }

    public void keyPressed(KeyEvent evt){
        insertStringValid = true;
        if(isEditable() == false){
            insertStringValid = false;
            return;
        }
        if(maskString != null && maskString.toString().length() != 0){
            // Alt, Ctrl or Meta held
            if(evt.getModifiers() == InputEvent.ALT_MASK || evt.getModifiers() == InputEvent.CTRL_MASK || evt.getModifiers() == InputEvent.META_MASK){
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;
            }
            int keyCode = evt.getKeyCode();
            int caret = getCaretPosition();
            int start = getSelectionStart();
            int end = getSelectionEnd();
            switch(keyCode){
            case KeyEvent.VK_DELETE:
                // Emptiness is measured before the deletion, because it decides below whether the
                // caret steps past the deleted position.
                boolean isEmpty = false;
                String string = getData();
                if(string != null){
                    int count = 0;
                    for(int i = 0; i < string.length(); i++)
                        if(string.charAt(i) == ' ')
                            count++;

                    if(count == string.length())
                        isEmpty = true;
                }
                blankCharacters(start, end);
                try{
                    // A Delete without a selection blanks the editable position under the caret;
                    // on a literal it only beeps.
                    if(start == end && maskString.toString().length() != start)
                        if(maskString.isEditable(start))
                            template.setCharAt(start, maskCharacter);
                        else if(isBeepOnError())
                            Toolkit.getDefaultToolkit().beep();
                    super.setText(template.toString());
                    boolean allSame = true;
                    String mask = getMask();
                    char first = mask.charAt(0);
                    for(int i = 1; i < mask.length(); i++){
                        char next = mask.charAt(i);
                        if(next == first)
                            continue;
                        allSame = false;
                        break;
                    }

                    // With a uniform mask the data is compacted and the caret stays at the start
                    // of the deletion. Otherwise the caret moves past the deleted position, stays
                    // put when the field was already empty, or goes to the end of a selection.
                    if(allSame){
                        String temp = getData();
                        StringBuffer buffer = new StringBuffer();
                        for(int i = 0; i < temp.length(); i++)
                            if(temp.charAt(i) != ' ')
                                buffer.append(temp.charAt(i));

                        setData(buffer.toString());
                        setNextCaretPosition(start);
                    } else
                    if(start == end && !isEmpty)
                        setNextCaretPosition(start + 1);
                    else
                        setNextCaretPosition(end);
                }
                catch(Exception ex) { }
                evt.consume();
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;

            case KeyEvent.VK_BACK_SPACE:
                evt.consume();
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;
            }
            handleKeyPress(evt);
            return;
        } else{
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        }
    }

    public void keyReleased(KeyEvent evt){
    }

    public void keyTyped(KeyEvent evt){
        insertStringValid = true;
        if(isEditable() == false){
            insertStringValid = false;
            return;
        }
        if(maskString != null && maskString.toString().length() != 0){
            // Key-typed events carry VK_UNDEFINED as key code, so only the default branch runs
            // here. Printable characters are written by keyPressed through handleKeyPress; this
            // handler edits text only for backspace, which arrives as the '\b' key char.
            int keyCode = evt.getKeyCode();
            switch(keyCode){
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_SHIFT:
            case KeyEvent.VK_END:
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;

            case KeyEvent.VK_DELETE:
                evt.consume();
                return;

            default:
                // Ctrl or Meta held
                if(evt.getModifiers() == InputEvent.CTRL_MASK || evt.getModifiers() == InputEvent.META_MASK){
                    if(actingAsJTextField == false)
                        insertStringValid = false;
                    return;
                }
                break;
            }
            char ch = evt.getKeyChar();
            int caret = getCaretPosition();
            // At the end of the template the key was already judged by keyPressed, so it is only
            // consumed here.
            if(template.length() == caret && ch != '\b'){
                evt.consume();
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;
            }
            int start = getSelectionStart();
            int end = getSelectionEnd();
            evt.consume();
            setNextCaretPosition(caret);
            caret = getCaretPosition();
            blankCharacters(start, end);
            if(ch == '\b'){
                try{
                    int i = end;
                    // Walks back from the end of the selection, or from the caret, to the previous
                    // editable position, skipping literals. Any exception from this walk is caught
                    // below, which beeps and restores the template.
                    do
                        i--;
                    while(!maskString.isEditable(i));
                    template.setCharAt(i, maskCharacter);
                    super.setText(template.toString());
                    boolean allSame = true;
                    String mask = getMask();
                    char first = mask.charAt(0);
                    for(int j = 1; j < mask.length(); j++){
                        char next = mask.charAt(j);
                        if(next == first)
                            continue;
                        allSame = false;
                        break;
                    }

                    // When every mask character is the same, the remaining data is pulled together
                    // so no gap is left; e.g. data "ab c" is set again as "abc".
                    if(allSame){
                        String temp = getData();
                        StringBuffer buffer = new StringBuffer();
                        for(int k = 0; k < temp.length(); k++)
                            if(temp.charAt(k) != ' ')
                                buffer.append(temp.charAt(k));

                        setData(buffer.toString());
                    }
                    if(start == end)
                        setNextCaretPosition(i);
                    else
                        setNextCaretPosition(start);
                }
                catch(Exception ex){
                    error(ch);
                    super.setText(template.toString());
                    setNextCaretPosition(caret);
                }
                evt.consume();
            }
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        } else{
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        }
    }

    public void processMouseEvent(MouseEvent evt){
        // Popup triggers are consumed here and never reach the mouse listeners; all other mouse
        // events pass through.
        if(evt.isPopupTrigger())
            evt.consume();
        else
            super.processMouseEvent(evt);
    }

    /**
     * Removes an InvalidInputListener from the list.
     * @param listener InvalidInputListener to be removed.
     */
    public synchronized void removeInvalidInputListener(InvalidInputListener listener){
        // Null is rejected; removing a listener that is not registered does nothing.
        if(listener == null)
            throw new IllegalArgumentException();
        if(listeners == null)
            return;
        if(listeners.contains(listener))
            listeners.removeElement(listener);
    }

    /**
     * Removes the specified listener from receiving text events from this component.
     * @param listener TextListener to be removed.
     */
    public synchronized void removeTextListener(TextListener listener){
        if(textListeners == null)
            return;
        if(textListeners.contains(listener))
            textListeners.removeElement(listener);
    }

    /**
     * Sets the background colour of the IMask.
     * @param color Background colour to be set.
     */
    public void setBackground(Color color){
        // Null is rejected. The color is kept in a field that getBackground returns.
        if(color == null)
            throw new IllegalArgumentException("Null color passed!");
        Color oldColor = background;
        background = color;
        super.setBackground(background);
        firePropertyChange("Background", oldColor, background);
    }

    /**
     * Sets the Beep on error flag.
     * @param beepStatus Beep on error flag.
     */
    public void setBeepOnError(boolean beepStatus){
        boolean oldStatus = this.beepStatus;
        this.beepStatus = beepStatus;
        firePropertyChange("beepOnError", new Boolean(oldStatus), new Boolean(this.beepStatus));
    }

    /**
     * Sets the data (the editable portion of the text) for the IMask.
     * @param data Data (the editable portion of the text) to be set.
     * @exception IMaskInvalidInputException Thrown when an invalid character is found in the data passed.
     */
    public void setData(String data)
    throws IMaskInvalidInputException{
        if(data == null)
            throw new IllegalArgumentException("Null Positive Prefix!");
        insertStringValid = true;
        // On a non-editable field the call is silently ignored.
        if(isEditable() == false){
            insertStringValid = false;
            return;
        }
        if(maskString == null || maskString.toString().length() == 0){
            // Without a mask the data is shown as plain text and selected in full.
            super.setText(data);
            super.setCaretPosition(getCaretPosition());
            super.selectAll();
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        }
        // Clears all editable positions and puts the caret on the first one. Each data character
        // is then validated at the caret, and each match advances it past literals. Data shorter
        // than the mask leaves the remaining positions blank.
        blankCharacters(0, getText().length());
        setNextCaretPosition(0);
        if(data != null && data.length() != 0){
            // The length is compared with the number of editable positions.
            if(data.length() > editablePortion.length()){
                if(actingAsJTextField == false)
                    insertStringValid = false;
                throw new IMaskInvalidInputException("Data length is greater than the mask length!");
            } else{
                for(int i = 0; i < data.length(); i++)
                    if(!validateInput(data.charAt(i))){
                        // Characters before the failing one stay written.
                        if(actingAsJTextField == false)
                            insertStringValid = false;
                        throw new IMaskInvalidInputException("Character doesnot match Input");
                    }
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;
            }
        } else{
            // Empty data resets the field to its blank template.
            super.setText(template.toString());
            if(actingAsJTextField == false)
                insertStringValid = false;
            return;
        }
    }

    public void setDocument(Document doc){
        // Only InternalDocument instances are accepted, since only they honor the
        // insertStringValid gate.
        if(doc == null || !(doc instanceof InternalDocument)){
            throw new IllegalArgumentException("Only InternalDocument can be set!");
        } else{
            super.setDocument(doc);
            return;
        }
    }

    /**
     * Sets the colour of the foreground for the IMask.
     * @param color Colour of the foreground to be set to.
     */
    public void setForeground(Color color){
        super.setForeground(color);
    }

    /**
     * Sets the mask for the IMask.
     * @param mask Mask character sequence to be set.
     */
    public void setMask(String mask){
        if(mask == null)
            throw new IllegalArgumentException("Null Mask!");
        insertStringValid = true;
        // On a non-editable field the call is ignored and actualMask keeps its old value.
        if(isEditable() == false){
            insertStringValid = false;
            return;
        }
        String oldmask = actualMask;
        actualMask = mask;
        // An empty mask turns the field into a plain JTextField and fires no "mask" property
        // change.
        if(mask == null || mask.equals("")){
            template = new StringBuffer();
            editablePortion = new StringBuffer();
            maskString = null;
            super.setText("");
            insertStringValid = true;
            actingAsJTextField = true;
        } else{
            actingAsJTextField = false;
            // The template is the display string that MaskString builds with the current mask
            // character, not the raw mask.
            maskString = new MaskString(mask, maskCharacter);
            mask = maskString.toString();
            template = new StringBuffer(mask);
            super.setText(mask);
            editablePortion = new StringBuffer();
            // editablePortion gets one mask character per editable position.
            for(int i = 0; i < mask.length(); i++)
                if(maskString.isEditable(i))
                    editablePortion.append(maskCharacter);

            firePropertyChange("mask", oldmask, actualMask);
        }
        if(actingAsJTextField == false)
            insertStringValid = false;
    }

    /**
     * Sets the mask character for characters in the mask.
     * @param maskChar Mask character.
     * @see com.ibm.mask.imask.EditableCharacter
     */
    public void setMaskCharacter(EditableCharacter maskChar){
        if(maskChar == null)
            throw new IllegalArgumentException("Null MaskCharacter passed!");
        insertStringValid = true;
        EditableCharacter oldValue = editableCharacter;
        if(!editableCharacter.equals(maskChar)){
            editableCharacter = maskChar;
            // BLANK maps to a space, any other value to '_'.
            if(editableCharacter.equals(BLANK))
                maskCharacter = ' ';
            else
                maskCharacter = '_';
            // No mask has been set yet, so there is no template to update.
            if(template == null){
                if(actingAsJTextField == false)
                    insertStringValid = false;
                return;
            }
            // Editable positions holding a space or underscore count as unfilled and switch to the
            // new mask character, so a typed space or underscore there becomes blank too. With an
            // empty mask the template is empty and the loop does not run.
            for(int i = 0; i < template.toString().length(); i++)
                if(maskString.isEditable(i))
                    if(template.charAt(i) == ' ' || template.charAt(i) == '_')
                        template.setCharAt(i, maskCharacter);

            super.setText(template.toString());
            firePropertyChange("maskCharacter", oldValue, editableCharacter);
        }
        if(actingAsJTextField == false)
            insertStringValid = false;
    }

    private void setNextCaretPosition(int caret){
        try{
            // Advances to the first editable position at or after caret. Any exception ends the
            // walk, and the caret is set where it stopped.
            while(!maskString.isEditable(caret)) 
                caret++;
        }
        catch(Exception ignored) { }
        super.setCaretPosition(caret);
    }

    /**
     * Sets the Select On Focus flag.
     * @param selectOnFocus Select On Focus value.
     */
    public void setSelectOnFocus(boolean selectOnFocus){
        boolean oldValue = selectOn;
        selectOn = selectOnFocus;
        firePropertyChange("selectOnFocus", new Boolean(oldValue), new Boolean(selectOn));
    }

    public void setSelectedTextColor(Color color){
        super.setSelectedTextColor(color);
    }

    public void setSelectionEnd(int i){
        super.setSelectionEnd(i);
    }

    public void setSelectionStart(int i){
        super.setSelectionStart(i);
    }

    /**
     * Ignores every call, so outside code cannot replace the text. This class writes through
     * super.setText, and callers set content with setData.
     */
    public void setText(String text){
    }

    private void throwEvent(InvalidInputEvent evt){
        Vector targets;
        synchronized(this){
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners during dispatch.
            targets = (Vector)listeners.clone();
        }
        for(int i = 0; i < targets.size(); i++){
            InvalidInputListener listener = (InvalidInputListener)targets.elementAt(i);
            listener.invalidCharacterEntered(evt);
        }
    }

    private boolean validateInput(char ch){
        int i = getCaretPosition();
        // 'U' and 'L' positions change the character's case before matching.
        if(maskString.matchType('U', i))
            ch = Character.toUpperCase(ch);
        if(maskString.matchType('L', i))
            ch = Character.toLowerCase(ch);
        if(maskString.matches(ch, i)){
            // On a match the character is written at the caret, and the caret moves to the next
            // editable position.
            template.setCharAt(i, ch);
            super.setText(template.toString());
            setNextCaretPosition(i + 1);
            return true;
        }
        // With overrideMatching the mask character is written instead, so a mismatch leaves the
        // position blank and still counts as valid.
        if(overrideMatching){
            template.setCharAt(i, getMaskCharacter().charValue());
            super.setText(template.toString());
            setNextCaretPosition(i + 1);
            return true;
        } else{
            return false;
        }
    }

    public static final EditableCharacter BLANK;
    public static final EditableCharacter UNDERSCORE;
    private boolean beepStatus = true;
    private StringBuffer template = null;
    private MaskString maskString = null;
    private StringBuffer editablePortion;
    private char maskCharacter = '_';
    private EditableCharacter editableCharacter = IMask.UNDERSCORE;
    private Vector listeners = new Vector();
    private String actualMask = null;
    private boolean selectOn = true;
    private Color background;
    /**
     * Gate read by InternalDocument. It stays true while no mask is set and the field acts as a
     * plain JTextField. With a mask, the handlers that use it lower it before they return.
     */
    boolean insertStringValid = false;
    private Document defaultModel = null;
    private boolean actingAsJTextField = true;
    private Vector textListeners = new Vector(5);
    private transient TextEventFirer firer = null;
    private boolean overrideMatching = false;
    private boolean reduceCaretPosition = false;

    static
    {
        BLANK = EditableCharacter.BLANK;
        UNDERSCORE = EditableCharacter.UNDERSCORE;
    }

}
