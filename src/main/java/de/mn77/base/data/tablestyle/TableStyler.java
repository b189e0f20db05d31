package de.mn77.base.data.tablestyle;

import de.mn77.base.data.constant.ALIGN;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.SimpleMap;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.util.Lib_String;
import de.mn77.base.data.util.Lib_Unicode;
import de.mn77.base.error.Err;

/**
 * Writes a table as text, each column as wide as its widest cell.
 */
public class TableStyler {

	private final SimpleMap<Integer, ALIGN> aligns = new SimpleMap<>();
	private boolean                         border = false;


	/**
	 * Columns without an alignment are left-aligned.
	 */
	public void alignColumn(final int column, final ALIGN align) {
		Err.ifNull(align);
		this.aligns.put(column, align);
	}

	/**
	 * With a border, the table is framed and the columns are split by '|'. Without, by a space.
	 */
	public void setBorder(final boolean border) {
		this.border = border;
	}

	/**
	 * One line per row, without a line break at the end. A null cell shows as "null".
	 */
	public String compute(final I_Table<?> table) {
		Err.ifNull(table);

		int columns = 0;
		for(final Object[] row : table)
			columns = Math.max(columns, row.length);
		final int[] widths = new int[columns];
		for(final Object[] row : table)
			for(int c = 0; c < row.length; c++)
				widths[c] = Math.max(widths[c], Lib_Unicode.length(String.valueOf(row[c])));

		final StringBuilder sb = new StringBuilder();
		if(this.border)
			sb.append(this.iRule(widths)).append('\n');
		for(final Object[] row : table) {
			if(this.border)
				sb.append("| ");
			for(int c = 0; c < columns; c++) {
				if(c > 0)
					sb.append(this.border ? " | " : " ");
				final String cell = c < row.length ? String.valueOf(row[c]) : "";
				sb.append(FormString.width(cell, widths[c], ' ', this.aligns.getOrDefault(c, ALIGN.LEFT), false));
			}
			sb.append(this.border ? " |\n" : "\n");
		}
		if(this.border)
			sb.append(this.iRule(widths));
		else
			if(sb.length() > 0)
				sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * The frame line, like +-----+---+
	 */
	private String iRule(final int[] widths) {
		final StringBuilder sb = new StringBuilder("+");
		for(final int w : widths)
			sb.append(Lib_String.sequence('-', w + 2)).append('+');
		return sb.toString();
	}

}
