/*
 * Builds the Tools palette: one button per entry of tools, all sharing one listener that stores
 * the pressed button's action command in the static selected. While selected is non-empty,
 * ComponentMouseListener ignores presses and drags, leaving the next click on the design to the
 * chosen tool.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Class name- idetool
 * @create the Tools palette; pressing a button picks the tool that DesignAction places
 **/

public class idetool extends JInternalFrame{

	// DesignAction compares this with "" by reference, so it must start as the literal.
	static String selected="";

	static final String[] tools={"JPanel","JButton","JLabel","JList","JTextField","JTextArea",
		"JCheckBox","JComboBox","JRadioButton","JScrollBar","JPasswordField","JPopupMenu",
		"JProgressBar","JSlider","JToggleButton","JToolBar","JMenuBar","JMenu","JMenuItem",
		"Separator","BorderLayout","FlowLayout","GridLayout","NullLayout"};

	public idetool(idecall ide)
	{
		super("Tools",true);

		// Zero rows with one column stacks the buttons vertically, however many tools there are.
		JPanel buttons=new JPanel(new GridLayout(0,1));
		ActionListener pick=new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A JButton's action command defaults to its text, so selected receives the tool
				// name exactly as it is listed.
				selected=e.getActionCommand();
			}
		};
		for(String tool:tools){
			JButton b=new JButton(tool);
			b.addActionListener(pick);
			buttons.add(b);
		}
		getContentPane().add(new JScrollPane(buttons));
		setBounds(0,2,145,450);
		show();
	}
}
