/*
 * Runs the Properties window: a combo box of placed component names and a two-column table for the
 * component held in shown. setProperty refills the table rows in a fixed order. An edit to a value
 * cell goes through the model's setValueAt to apply, which maps the row number back to a property
 * and changes the component. Picking a name in the list finds the component by name under the
 * design frame and makes it designframe.com as well as the shown one.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

/**
 * Class name- ideproper
 * @create the Properties window: the placed components' names, and a table of the chosen one's
 * properties whose values can be edited
 **/

public class ideproper extends JInternalFrame{

	static JComboBox comList;
	static DefaultTableModel table;
	// The component whose properties the table shows.
	static Component shown;

	public ideproper(idecall ide)
	{
		super("Properties",true);

		comList=new JComboBox();
		comList.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// An action that comes with nothing selected is ignored, so find is never given a
				// null name.
				if(comList.getSelectedItem()==null)
					return;
				Component c=find(designframe.frame,(String)comList.getSelectedItem());
				if(c!=null){
					designframe.com=c;
					setProperty(c);
				}
			}
		});

		// Rows are Name, Text, X, Y, Width, Height; all but Name can be edited.
		table=new DefaultTableModel(new Object[]{"Property","Value"},0) {
			public boolean isCellEditable(int row,int col) {
				// The property column and the Name row are read-only, because names tie the list
				// and the generated code together.
				return row>0 && col==1;
			}
			public void setValueAt(Object value,int row,int col) {
				// The cell is stored first and the component is changed after it. An unparsable
				// number therefore stays visible in the cell while the component keeps its old
				// value.
				super.setValueAt(value,row,col);
				apply(row,String.valueOf(value));
			}
		};

		getContentPane().add(comList,BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(new JTable(table)),BorderLayout.CENTER);
		show();
	}

	static void setProperty(Component c)
	{
		shown=c;
		// Clearing first keeps the six rows at indexes 0 to 5, the indexes that apply relies on.
		table.setRowCount(0);
		table.addRow(new Object[]{"Name",c.getName()});
		table.addRow(new Object[]{"Text",getText(c)});
		table.addRow(new Object[]{"X",c.getX()});
		table.addRow(new Object[]{"Y",c.getY()});
		table.addRow(new Object[]{"Width",c.getWidth()});
		table.addRow(new Object[]{"Height",c.getHeight()});
	}

	/**
	 * Row 1 sets the text only for buttons, labels and text components. Rows 2 to 4 set x, y and
	 * width, and any other row sets height. Numbers are trimmed and parsed, and non-numbers are
	 * ignored. For example, "40" on row 2 moves x to 40 and keeps y, width and height from
	 * getBounds.
	 */
	static void apply(int row,String value)
	{
		if(row==1){
			if(shown instanceof AbstractButton) ((AbstractButton)shown).setText(value);
			else if(shown instanceof JLabel) ((JLabel)shown).setText(value);
			else if(shown instanceof JTextComponent) ((JTextComponent)shown).setText(value);
		}
		else{
			int v;
			try{
				v=Integer.parseInt(value.trim());
			}
			catch(NumberFormatException e){
				return;
			}
			Rectangle r=shown.getBounds();
			if(row==2) r.x=v;
			else if(row==3) r.y=v;
			else if(row==4) r.width=v;
			else r.height=v;
			shown.setBounds(r);
		}
		if(shown.getParent()!=null){
			// The parent is revalidated and repainted so the change shows at once.
			shown.getParent().validate();
			shown.getParent().repaint();
		}
	}

	// Buttons, menus, labels and text components have a text; others show an empty one.
	static String getText(Component c)
	{
		if(c instanceof AbstractButton) return ((AbstractButton)c).getText();
		if(c instanceof JLabel) return ((JLabel)c).getText();
		if(c instanceof JTextComponent) return ((JTextComponent)c).getText();
		return "";
	}

	/**
	 * Searches depth-first in component order and returns the first match. A duplicate name
	 * therefore resolves to the earliest one, and components without a name never match.
	 */
	static Component find(Container c,String name)
	{
		for(Component k:c.getComponents()){
			if(name.equals(k.getName()))
				return k;
			if(k instanceof Container){
				Component found=find((Container)k,name);
				if(found!=null)
					return found;
			}
		}
		return null;
	}
}
