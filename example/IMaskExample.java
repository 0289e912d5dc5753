import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import com.ibm.mask.imask.IMask;

/**
 * Shows an IMask for a phone number in a window. The label names each rejected
 * character; the button prints the data typed so far.
 */
public class IMaskExample
{
    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(() -> {
            IMask phone = new IMask("(###) ###-####", 14);
            JLabel status = new JLabel("Type a phone number");
            phone.addInvalidInputListener(evt -> status.setText("Rejected: '" + evt.getInputChar() + "'"));
            JButton print = new JButton("Print data");
            print.addActionListener(evt -> System.out.println("Data: " + phone.getData()));

            JFrame frame = new JFrame("IMask example");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(phone, BorderLayout.NORTH);
            frame.add(status, BorderLayout.CENTER);
            frame.add(print, BorderLayout.SOUTH);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
