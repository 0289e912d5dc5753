package com.ibm.mask.imask;

import static org.junit.Assert.*;

import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * One test per job of the bean, each driving IMask as a program and the toolkit would.
 */
public class IMaskTest
{
    private static final String PHONE = "(###) ###-####";

    /** Sends the key as the toolkit does: KEY_PRESSED, then KEY_TYPED for a printable key. */
    private static KeyEvent press(IMask m, int keyCode, char ch)
    {
        KeyEvent evt = new KeyEvent(m, KeyEvent.KEY_PRESSED, 0, 0, keyCode, ch);
        m.keyPressed(evt);
        if (ch != KeyEvent.CHAR_UNDEFINED)
            m.keyTyped(new KeyEvent(m, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
        return evt;
    }

    private static void type(IMask m, String keys)
    {
        for (char ch : keys.toCharArray())
            press(m, KeyEvent.getExtendedKeyCodeForChar(ch), ch);
    }

    private static List<Character> rejected(IMask m)
    {
        List<Character> chars = new ArrayList<Character>();
        m.addInvalidInputListener(evt -> chars.add(evt.getInputChar()));
        return chars;
    }

    private static IMask phone(String data) throws IMaskInvalidInputException
    {
        IMask m = new IMask(PHONE);
        m.setData(data);
        return m;
    }

    @Test
    public void typingFillsEditablePositionsAndRejectsInvalidKeys()
    {
        IMask m = new IMask(PHONE);
        m.setBeepOnError(false);
        List<Character> rejected = rejected(m);
        m.setCaretPosition(0);
        type(m, "5551234567");
        assertEquals("(555) 123-4567", m.getText());
        assertEquals("the last position takes a valid key without error", 0, rejected.size());

        type(m, "8");
        assertEquals(List.of('8'), rejected);

        IMask cased = new IMask("UL-&");
        cased.setCaretPosition(0);
        type(cased, "aB!");
        assertEquals("Ab-!", cased.getText());

        PrintStream out = System.out;
        ByteArrayOutputStream beeps = new ByteArrayOutputStream();
        System.setOut(new PrintStream(beeps, true));
        try {
            IMask digits = new IMask(PHONE);
            List<Character> letters = rejected(digits);
            digits.setCaretPosition(0);
            type(digits, "x");
            digits.setBeepOnError(false);
            type(digits, "y");
            digits.getTransferHandler().importData(digits, new StringSelection("12"));
            assertEquals(List.of('x', 'y'), letters);
            assertEquals("(___) ___-____", digits.getText());
        } finally {
            System.setOut(out);
        }
        // The headless toolkit beeps by writing the BEL character; only the first key beeped.
        assertEquals("\u0007", beeps.toString());
    }

    @Test
    public void editingKeysBlankPositionsAndMoveTheCaret() throws Exception
    {
        IMask m = phone("5551234567");
        m.setCaretPosition(6);
        assertTrue(press(m, KeyEvent.VK_BACK_SPACE, '\b').isConsumed());
        assertEquals("backspace skips the literals", "(55_) 123-4567", m.getText());
        m.setCaretPosition(1);
        assertTrue(press(m, KeyEvent.VK_DELETE, '\u007f').isConsumed());
        assertEquals("(_5_) 123-4567", m.getText());

        m.setCaretPosition(9);
        m.moveCaretPosition(6);
        type(m, "9");
        assertEquals("(_5_) 9__-4567", m.getText());
        m.setCaretPosition(10);
        m.moveCaretPosition(14);
        type(m, "1");
        assertEquals("a selection made left to right is replaced too", "(_5_) 9__-1___", m.getText());

        IMask uniform = new IMask("####");
        uniform.setData("1234");
        uniform.setCaretPosition(2);
        press(uniform, KeyEvent.VK_BACK_SPACE, '\b');
        assertEquals("134_", uniform.getText());

        // Caret keys are left to the field's key bindings, which need a laid out, painted view.
        m.setSize(m.getPreferredSize());
        m.paint(new BufferedImage(200, 30, BufferedImage.TYPE_INT_RGB).getGraphics());
        m.setCaretPosition(5);
        KeyEvent left = press(m, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        assertFalse(left.isConsumed());
        SwingUtilities.processKeyBindings(left);
        assertEquals(4, m.getCaretPosition());
    }

    @Test
    public void setDataWritesAndGetDataReadsTheEditablePart() throws Exception
    {
        IMask m = phone("555");
        assertEquals("(555) ___-____", m.getText());
        assertEquals("555       ", m.getData());
        m.setData("5551234567");
        assertEquals("5551234567", m.getData());
        m.setData("");
        assertEquals("(___) ___-____", m.getText());

        for (String bad : new String[] { "55a", "12345678901", "123456789012345" }) {
            try {
                m.setData(bad);
                fail("setData(\"" + bad + "\") should throw");
            } catch (IMaskInvalidInputException expected) {
            }
            m.getTransferHandler().importData(m, new StringSelection("x"));
        }
        assertEquals("(55_) ___-____", m.getText());
    }

    @Test
    public void maskChangesAtRunTimeAndEmptyMaskMakesAPlainField() throws Exception
    {
        IMask m = new IMask(PHONE);
        m.setMask("\\###/##");
        assertEquals("\\###/##", m.getMask());
        assertEquals("#__/__", m.getText());
        m.setData("1231");
        assertEquals("#12/31", m.getText());

        m.setMask("");
        m.setData("abc");
        assertEquals("abc", m.getText());
        m.setCaretPosition(3);
        KeyEvent typed = new KeyEvent(m, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'd');
        m.keyTyped(typed);
        SwingUtilities.processKeyBindings(typed);
        assertEquals("abcd", m.getText());
    }

    @Test
    public void maskCharacterShowsUnfilledPositionsHoweverTheValueWasMade()
    {
        IMask m = new IMask("(###)");
        List<PropertyChangeEvent> changes = new ArrayList<PropertyChangeEvent>();
        m.addPropertyChangeListener("maskCharacter", changes::add);
        EditableCharacter[] blanks = { EditableCharacter.valueOf("BLANK"), new EditableCharacter("BLANK"), IMask.BLANK };
        for (EditableCharacter blank : blanks) {
            m.setMaskCharacter(blank);
            assertEquals("(   )", m.getText());
            assertEquals(EditableCharacter.BLANK, m.getMaskCharacter());
            m.setMaskCharacter(EditableCharacter.UNDERSCORE);
            assertEquals("(___)", m.getText());
        }
        m.setMaskCharacter(new EditableCharacter("UNDERSCORE"));
        assertEquals("only real changes are fired", 6, changes.size());
    }

    @Test
    public void listenersHearInvalidInputTextAndBoundProperties() throws Exception
    {
        IMask m = new IMask(PHONE);
        m.setBeepOnError(false);
        List<Character> rejected = new ArrayList<Character>();
        InvalidInputListener invalid = evt -> rejected.add(evt.getInputChar());
        List<String> texts = new ArrayList<String>();
        java.awt.event.TextListener text = evt -> texts.add(((IMask) evt.getSource()).getText());
        m.addInvalidInputListener(invalid);
        m.addTextListener(text);
        m.setCaretPosition(0);
        type(m, "x");
        m.setData("5");
        assertEquals(List.of('x'), rejected);
        assertEquals("(5__) ___-____", texts.get(texts.size() - 1));

        m.removeInvalidInputListener(invalid);
        m.removeTextListener(text);
        int heard = texts.size();
        type(m, "y");
        m.setData("6");
        assertEquals(1, rejected.size());
        assertEquals(heard, texts.size());

        List<String> changes = new ArrayList<String>();
        for (String name : new String[] { "mask", "maskCharacter", "beepOnError", "selectOnFocus" })
            m.addPropertyChangeListener(name, evt -> changes.add(evt.getPropertyName() + ":" + evt.getOldValue() + "->" + evt.getNewValue()));
        m.setMask("##");
        m.setMaskCharacter(IMask.BLANK);
        m.setBeepOnError(true);
        m.setSelectOnFocus(false);
        assertEquals(List.of("mask:" + PHONE + "->##", "maskCharacter:UNDERSCORE->BLANK",
                "beepOnError:false->true", "selectOnFocus:true->false"), changes);
    }

    @Test
    public void focusSelectsOrCollapsesAndPopupTriggersAreSwallowed()
    {
        IMask m = new IMask(PHONE);
        m.setCaretPosition(3);
        m.focusGained(new FocusEvent(m, FocusEvent.FOCUS_GAINED));
        assertEquals(0, m.getSelectionStart());
        assertEquals(PHONE.length(), m.getSelectionEnd());
        m.focusLost(new FocusEvent(m, FocusEvent.FOCUS_LOST));
        assertEquals(m.getSelectionStart(), m.getSelectionEnd());

        m.setSelectOnFocus(false);
        m.select(2, 5);
        m.focusGained(new FocusEvent(m, FocusEvent.FOCUS_GAINED));
        assertEquals(m.getSelectionStart(), m.getSelectionEnd());

        List<Boolean> heard = new ArrayList<Boolean>();
        m.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) { heard.add(evt.isPopupTrigger()); }
        });
        MouseEvent popup = new MouseEvent(m, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, true);
        m.processMouseEvent(popup);
        assertTrue(popup.isConsumed());
        m.processMouseEvent(new MouseEvent(m, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
        assertEquals(List.of(false), heard);
    }

    @Test
    public void introspectionGivesPropertiesEventsDescriptorAndIcons() throws Exception
    {
        BeanInfo info = Introspector.getBeanInfo(IMask.class);
        Set<String> properties = new TreeSet<String>();
        for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
            properties.add(pd.getName());
            if (pd.getName().equals("mask"))
                assertEquals(MaskStringEditor.class, pd.getPropertyEditorClass());
        }
        assertEquals(Set.of("background", "beepOnError", "font", "foreground", "mask", "maskCharacter", "selectOnFocus"), properties);
        Set<String> events = new TreeSet<String>();
        for (EventSetDescriptor esd : info.getEventSetDescriptors())
            events.add(esd.getName());
        assertEquals(Set.of("action", "invalidInput", "propertyChange", "text"), events);
        assertEquals(IMask.class, info.getBeanDescriptor().getBeanClass());

        int[][] kinds = { { BeanInfo.ICON_COLOR_16x16, 16 }, { BeanInfo.ICON_COLOR_32x32, 32 },
                { BeanInfo.ICON_MONO_16x16, 16 }, { BeanInfo.ICON_MONO_32x32, 32 } };
        for (int[] kind : kinds) {
            ImageIcon icon = new ImageIcon(info.getIcon(kind[0]));
            assertEquals(kind[1], icon.getIconWidth());
            assertEquals(kind[1], icon.getIconHeight());
        }
        assertNull(info.getIcon(5));
    }

    @Test
    public void propertyEditorsGiveTextTagsAndJavaInitializers()
    {
        EditableCharacterEditor editor = new EditableCharacterEditor();
        editor.setAsText("BLANK");
        assertSame(EditableCharacter.BLANK, editor.getValue());
        assertEquals("BLANK", editor.getAsText());
        assertEquals("com.ibm.mask.imask.EditableCharacter.BLANK", editor.getJavaInitializationString());
        editor.setValue(EditableCharacter.valueOf("UNDERSCORE"));
        assertEquals("UNDERSCORE", editor.getAsText());
        assertEquals("com.ibm.mask.imask.EditableCharacter.UNDERSCORE", editor.getJavaInitializationString());
        assertArrayEquals(new String[] { "BLANK", "UNDERSCORE" }, editor.getTags());

        MaskStringEditor maskEditor = new MaskStringEditor();
        maskEditor.setAsText("\\##-#");
        assertEquals("\"\\\\##-#\"", maskEditor.getJavaInitializationString());
    }

    @Test
    public void editableCharacterValuesCompareByCharacter()
    {
        EditableCharacter blank = new EditableCharacter("BLANK");
        assertEquals(EditableCharacter.BLANK, blank);
        assertEquals(' ', blank.charValue());
        assertEquals("BLANK", blank.toString());
        EditableCharacter underscore = EditableCharacter.valueOf("UNDERSCORE");
        assertEquals(EditableCharacter.UNDERSCORE, underscore);
        assertEquals('_', underscore.charValue());
        assertEquals("UNDERSCORE", underscore.toString());
        assertNotEquals(blank, underscore);
    }

    @Test
    public void exampleCompilesAgainstTheLibrary()
    {
        String[] args = { "-d", "target/example-classes", "-cp", "target/classes", "example/IMaskExample.java" };
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));
    }
}
